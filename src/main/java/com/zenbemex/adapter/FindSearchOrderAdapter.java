package com.zenbemex.adapter;

import android.support.annotation.Nullable;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * Missing from the first commit; written from its callers.
 * The map module's sort rows of the order panel. Its filter panels (com.zenbemex.screen) are those
 * of com.vallerex.network.child.screen, so this is that module's adapter of the same name.
 */
public class FindSearchOrderAdapter extends com.vallerex.network.child.mine.adapter.FindSearchOrderAdapter {

    public FindSearchOrderAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
        super(data);
    }
}
