/*
 * Lists ButtManBean entries by user name, highlights one row as selected and gives each row an
 * optional call button. Taps go to an OnItemClickListener: the row layout reports position, name
 * and id, and the call button reports the phone number. selectPosition(int) changes the highlight
 * and redraws every row. setSelectPosition only stores the value, so the highlight changes on the
 * next bind.
 */
package lmy.com.utilslib.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.child.ButtManBean;

public class ButtManAdapter extends BaseQuickAdapter<ButtManBean, BaseViewHolder> {
    OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row is highlighted, because no adapter position equals it.
     */
    private int selectPosition = -1;

    public ButtManAdapter(@Nullable List<ButtManBean> data) {
        super(R.layout.dialog_butt_man_item, data);

    }

    public void selectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ButtManBean item) {
        helper.setText(R.id.butt_man_item_name, item.getUserName());
        // Listeners are set again on every bind and read getAdapterPosition at click time, so a
        // recycled row reports its current position.
        helper.getView(R.id.item_layout_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onlineStoreClick(helper.getAdapterPosition(),item.getUserName(), item.getId());
                }
            }
        });
        helper.getView(R.id.butt_man_item_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.callClick(item.getPhone());
                }
            }
        });

        if (selectPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.butt_man_item_filtrate, R.drawable.selecte_p);
        } else {
            helper.setBackgroundRes(R.id.butt_man_item_filtrate, R.drawable.selecte_n);
        }
        // setGone with true makes the view visible, so the call button appears only when the phone
        // text is non-empty and is gone otherwise.
        if (!TextUtils.isEmpty(item.getPhone())) {
            helper.setGone(R.id.butt_man_item_call, true);

        } else {
            helper.setGone(R.id.butt_man_item_call, false);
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
        void onlineStoreClick(int position,String name,  int id);

        void callClick(String phone);
    }
}
