package com.zenbemex.adapter;

import android.support.annotation.Nullable;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * Missing from the first commit; written from its callers.
 * The map module's second-level rows of the area and price panels. Its filter panels
 * (com.zenbemex.screen) are those of com.vallerex.network.child.screen, so this is that module's
 * adapter of the same name.
 */
public class FindSearchPriceChildAdapter extends com.vallerex.network.child.mine.adapter.FindSearchPriceChildAdapter {

    public FindSearchPriceChildAdapter(@Nullable List<FindSachaMoreBean.ListBeanX.ListBean> data) {
        super(data);
    }
}
