/*
 * Lists FriendBean.TypeList entries by name in the dialog_butt_man_item row layout and highlights
 * one selected row. A tap on the row layout passes position, name and id to the
 * OnItemClickListener. selectPosition(int) changes the highlight and redraws; setSelectPosition
 * only stores it.
 */
package lmy.com.utilslib.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.child.FriendBean;

public class CommonalityAdapter extends BaseQuickAdapter<FriendBean.TypeList, BaseViewHolder> {
    OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row is highlighted.
     */
    private int selectPosition = -1;

    public CommonalityAdapter(@Nullable List<FriendBean.TypeList> data) {
        super(R.layout.dialog_butt_man_item, data);

    }

    public void selectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean.TypeList item) {
        helper.setText(R.id.butt_man_item_name, item.getName());
        helper.getView(R.id.item_layout_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The id is cast to int to fit the listener signature. The position is read at
                    // click time, so recycled rows report where they are now.
                    mOnItemClickListener.onlineStoreClick(helper.getAdapterPosition(),item.getName(), (int) item.getId());
                }
            }
        });
        // setGone with false hides the call button in every row, so this list offers only the row
        // tap.
        helper.setGone(R.id.butt_man_item_call, false);

        if (selectPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.butt_man_item_filtrate, R.drawable.selecte_p);
        } else {
            helper.setBackgroundRes(R.id.butt_man_item_filtrate, R.drawable.selecte_n);
        }

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public interface OnItemClickListener {
        void onlineStoreClick(int position, String name, int id);
    }
}
