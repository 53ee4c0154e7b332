/*
 * Lists saved search history entries, each with a clear button. A press on that button goes to an
 * optional listener along with the row's position and the record's id.
 */
package com.valdalia.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.syvoza.table.SearchhistoryTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdalia.R;

import java.util.List;

public class HomeSearchAdapter extends BaseQuickAdapter<SearchhistoryTable, BaseViewHolder> {
    OnClearClick onClearClick;

    public HomeSearchAdapter(@Nullable List<SearchhistoryTable> data) {
        super(R.layout.home_history_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchhistoryTable item) {
        helper.setText(R.id.home_history_content, item.getContent());
        helper.getView(R.id.home_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is pressed, not at bind time, so it matches
                // the row's current place even after earlier rows are removed.
                if (onClearClick != null) {
                    onClearClick.onClear(helper.getLayoutPosition(), item.getId());
                }
            }
        });
    }

    public void setOnClearClick(OnClearClick onClearClick) {
        this.onClearClick = onClearClick;
    }

    /**
     * Receives clear requests; removing the record and the row is left to the implementer.
     */
    public interface OnClearClick {
        void onClear(int pos, Long id);
    }
}
