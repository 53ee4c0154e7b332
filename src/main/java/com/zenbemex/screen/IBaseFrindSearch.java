/*
 * Lets a search panel hand its context, list adapter and RecyclerView to shared search code.
 */
package com.zenbemex.screen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IBaseFrindSearch {
    Context onContext();
    BaseQuickAdapter adapter();
    RecyclerView recycleView();
}
