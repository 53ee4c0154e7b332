/*
 * Contract through which FindSearchPrice exposes its group list, group adapter and context to the
 * code it registers with through setIbbieSearch.
 */
package com.vallerex.network.child.screen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 搜索- 更多
 */
public interface IBaseFrindSearch {
    RecyclerView recycleView();

    Context onContext();

    BaseQuickAdapter adapter();
}
