/*
 * Lists the user's own common phrases and reports a tap on a row to one registered callback,
 * passing the phrase's id, its current position and its text. With no callback set, taps do
 * nothing.
 */
package com.taltanor.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltanor.R;

import java.util.List;

import lmy.com.utilslib.bean.child.UsefulExpressionsBean;

//用户自定义编辑常用短语的适配器

public class EditUsefulExpressionsAdapter extends BaseQuickAdapter<UsefulExpressionsBean, BaseViewHolder> {
    OnItemDelClickListener onItemClickListener;


    public EditUsefulExpressionsAdapter(@Nullable List<UsefulExpressionsBean> data) {
        super(R.layout.chat_edt_useful_expressions_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UsefulExpressionsBean item) {
        helper.setText(R.id.user_edt_defined_item_tv, item.getContent());
        // A new listener is set on each bind, so a recycled row reports the bean it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // stays correct after rows above are inserted or removed. RecyclerView gives
                    // NO_POSITION (-1) for a row that is being removed.
                    onItemClickListener.onDelStoreClick(item.getId(), helper.getAdapterPosition(),item.getContent());
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemDelClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemDelClickListener {
        void onDelStoreClick(int useId, int position, String content);
    }

}
