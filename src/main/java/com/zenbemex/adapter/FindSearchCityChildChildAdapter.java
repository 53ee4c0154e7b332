package com.zenbemex.adapter;

import android.support.annotation.Nullable;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * Missing from the first commit; written from its callers.
 * The map module's third-level (street / station) rows of the area panel, several ticked at once.
 * Its filter panels (com.zenbemex.screen) are those of com.vallerex.network.child.screen, so this
 * is that module's adapter of the same name.
 */
public class FindSearchCityChildChildAdapter extends com.vallerex.network.child.mine.adapter.FindSearchCityChildChildAdapter {

    public FindSearchCityChildChildAdapter(@Nullable List<FindSachaMoreBean.ListBeanX.ListBean.ChildListBean> data) {
        super(data);
    }
}
