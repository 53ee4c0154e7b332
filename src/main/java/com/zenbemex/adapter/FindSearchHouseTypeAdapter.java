package com.zenbemex.adapter;

import android.support.annotation.Nullable;

import java.util.List;

import lmy.com.utilslib.bean.find.FindSachaMoreBean;

/**
 * Missing from the first commit; written from its callers.
 * The map module's house-type rows of the house-type panel. Its filter panels
 * (com.zenbemex.screen) are those of com.vallerex.network.child.screen, so this is that module's
 * adapter of the same name.
 */
public class FindSearchHouseTypeAdapter extends com.vallerex.network.child.mine.adapter.FindSearchHouseTypeAdapter {

    public FindSearchHouseTypeAdapter(@Nullable List<FindSachaMoreBean.ListBeanX> data) {
        super(data);
    }
}
