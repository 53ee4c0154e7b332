/*
 * Lets the shared base search class reach a panel's adapter, context and list without knowing its
 * concrete type.
 */
package com.ralrezo.screen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IBaseFrindSearch {
    public BaseQuickAdapter adapter();

    public Context onContext();

    public RecyclerView recycleView();
}
