/*
 * Binds each FriendBean to a friend row: an avatar loaded through Glide, the user name, and an
 * identity label picked from the bean's numeric type. Tapping the identity label passes the bean's
 * type list and account id to a listener set through setOnItemClickListener. With no listener set,
 * the tap does nothing.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.FriendBean;
import lmy.com.utilslib.utils.Utils;

public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    public FriendAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.child_friend_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FriendBean item) {
        // The avatar is decoded at 140×85 dp, turned into pixels by Utils.dip2px, so the request
        // size follows the screen density.
        Glide.with(mContext).load(item.getAvatar())
                .override(Utils.dip2px(140), Utils.dip2px(85))
                .into((ImageView) helper.getView(R.id.personal_friend_head));

        helper.setText(R.id.personal_friend_name, item.getUserName());

        // The click listener is set again on every bind, so a recycled row reports the bean it
        // shows now. The item parameter is final so the anonymous class can capture it.
        helper.getView(R.id.personal_friend_identity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.invite(item.getTypeList(), (int) item.getAccountId());
            }
        });

        showType(helper, item);
    }

    private void showType(BaseViewHolder s, FriendBean item) {
        // The type is cast to int and matched against codes 0 through 8, each with a fixed label.
        // Any other code has no case, so the view keeps whatever text it already held.
        switch ((int) item.getType()) {
            case 0:
                s.setText(R.id.personal_friend_identity, "全部");
                break;
            case 1:
                s.setText(R.id.personal_friend_identity, "游客");
                break;
            case 2:
                s.setText(R.id.personal_friend_identity, "会员");
                break;
            case 3:
                s.setText(R.id.personal_friend_identity, "VIP");
                break;
            case 4:
                s.setText(R.id.personal_friend_identity, "合伙经纪");
                break;
            case 5:
                s.setText(R.id.personal_friend_identity, "合伙专员");
                break;
            case 6:
                s.setText(R.id.personal_friend_identity, "逍客");
                break;
            case 7:
                s.setText(R.id.personal_friend_identity, "掌柜");
                break;
            case 8:
                s.setText(R.id.personal_friend_identity, "合伙人");
                break;
        }
    }


    public interface OnItemClickListener {
        void invite(List<FriendBean.TypeList> typeLists, int id);
    }

    /**
     * This stays null until setOnItemClickListener is called, which is why the click handler
     * checks it first.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
