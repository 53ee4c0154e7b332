/*
 * Draws one menu cell, with an icon loaded through Glide and a label taken from a resource id
 * stored in the bean.
 */
package com.vallerex.network.child.client.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.ClientMenuBean;

public class ClientPrivateMenuAdapter extends BaseQuickAdapter<ClientMenuBean,BaseViewHolder> {
    public ClientPrivateMenuAdapter(@Nullable List<ClientMenuBean> data) {
        super(R.layout.child_client_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientMenuBean item) {
        // getIconUrl holds a drawable resource id, which Glide loads as an Integer.
        Glide.with(mContext).load((int) item.getIconUrl()).into((ImageView) helper.getView(R.id.menu_image));
        // The int cast selects the setText overload that takes a string resource id rather than
        // literal text.
        helper.setText(R.id.menu_text,(int) item.getIconName());
    }
}
