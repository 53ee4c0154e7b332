/*
 * Lists saved phrases as rows showing their content. A tap on a whole row is passed to one
 * optional listener, together with the phrase's id, its current adapter position and its text. The
 * listener is set through setOnItemClickListener.
 */
package com.taltanor.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltanor.R;

import java.util.List;

import lmy.com.utilslib.bean.child.UsefulExpressionsBean;

public class UsefulExpressionsAdapter extends BaseQuickAdapter<UsefulExpressionsBean, BaseViewHolder> {

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    OnItemDelClickListener onItemClickListener;

    public UsefulExpressionsAdapter(@Nullable List<UsefulExpressionsBean> data) {
        super(R.layout.chat_useful_expressions_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UsefulExpressionsBean item) {
        helper.setText(R.id.user_defined_item_tv, item.getContent());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it reflects any moves since binding.
                    // RecyclerView returns NO_POSITION (-1) for a row that is being removed.
                    onItemClickListener.onDelStoreClick(item.getId(),   helper.getAdapterPosition(), item.getContent());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemDelClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public  interface OnItemDelClickListener{
        void onDelStoreClick(int id, int position, String content);
    }
}
