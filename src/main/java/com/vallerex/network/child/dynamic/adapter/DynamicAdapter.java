package com.vallerex.network.child.dynamic.adapter;

import butterknife.OnItemClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.text.SimpleDateFormat;
import java.util.List;

import lmy.com.utilslib.bean.child.DynamicBean;

/**
 * Adapter for the user dynamics list; each row is inflated from child_dynamic_item.
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicBean.DynamicList.UserDynamics, BaseViewHolder> {
    public static final int NOTIFY_ADD = 1;
    OnItemClick onItemClick;
    int likePos = -1;


    public DynamicAdapter(List<DynamicBean.DynamicList.UserDynamics> data) {
        super(R.layout.child_dynamic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DynamicBean.DynamicList.UserDynamics item) {

        // The "" + prefix means a null name renders as the text "null" instead of failing.
        viewHolder.setText(R.id.tvName, "" + item.getUserName());
        viewHolder.setText(R.id.tvtime, getNow(item.getCreateTime()));
        viewHolder.setText(R.id.tvContent, item.getDynamicContent());
        // The like count; a tap goes to the screen's child click listener, which likes the post.
        viewHolder.setText(R.id.tvZanNums, "赞 " + item.getLikeNum());
        viewHolder.addOnClickListener(R.id.tvZanNums);

    }


    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone, e.g. 0 gives
     * 1970-01-01 in UTC. A new formatter is built on each call because SimpleDateFormat is not
     * thread-safe.
     */
    public static String getNow(long dateDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String getDate = format.format(dateDate);
        return getDate;
    }


}
