/*
 * Binds each notice row with three parts: the message body, an unread red dot driven by the solve
 * flag, and a title. The title joins a category label and the formatted creation time. The
 * category comes from the string mediaType, which showType maps first to an index and then to a
 * label.
 */
package com.vallerex.network.child.notice.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.NoticeListBean;
import lmy.com.utilslib.utils.DateUtils;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {

    public NoticeListAdapter(@Nullable List<NoticeListBean> data) {
        super(R.layout.child_notice_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {
        helper.setText(R.id.notice_title_content, item.getContent());
        showType(helper, item);
    }

    /**
     * 根据不同类型显示对应的标题
     *
     * @param helper
     * @param item
     */
    private void showType(BaseViewHolder helper, NoticeListBean item) {
        // Without a create time the method returns before touching the red dot or the title,
        // because the title needs the time parsed as a number.
        if (TextUtils.isEmpty(item.getCreateTime())) {
            return;
        }
//  （0报备：1群聊：2楼盘动态：3楼盘推荐：4订阅消息：5客户动态：6系统通知）
        //消息需不需要展示小红点
        if (item.getSolve() == null) {
            helper.setGone(R.id.unread_num,true);
        } else {
            if (item.getSolve()) {
                helper.setGone(R.id.unread_num, false);
            } else {
                helper.setGone(R.id.unread_num, true);
            }
        }
        int type;
        // mediaType runs one above the type codes in the comment above: "1" maps to 0, "7" maps to
        // 6, and anything else maps to -1.
        switch (item.getMediaType()) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            case "4":
                type = 3;
                break;
            case "5":
                type = 4;
                break;
            case "6":
                type = 5;
                break;
            case "7":
                type = 6;
                break;
            default:
                type = -1;
                break;
        }
        // Each title is a label plus createTime parsed with Long.parseLong, so a non-numeric time
        // throws NumberFormatException. Example: mediaType "3" gives type 2 and the
        // building-dynamics label.
        switch (type) {

            case 0:
                helper.setText(R.id.notice_title_tv, "报备提醒-" + DateUtils.getYMDHMSDate(Long.parseLong(item.getCreateTime())));
                break;
            case 1:
                helper.setText(R.id.notice_title_tv, "群聊提醒-" + DateUtils.getYMDHMSDate(Long.parseLong(item.getCreateTime())));
                break;
            case 2:
                helper.setText(R.id.notice_title_tv, "楼盘动态-" + DateUtils.getYMDHMSDate(Long.parseLong(item.getCreateTime())));
                break;
            case 3:
                helper.setText(R.id.notice_title_tv, "楼盘推荐-" + DateUtils.getYMDHMSDate(Long.parseLong(item.getCreateTime())));
                break;
            case 4:
                helper.setText(R.id.notice_title_tv, "订阅消息-" + DateUtils.getYMDHMSDate(Long.parseLong(item.getCreateTime())));
                break;
            case 5:
                helper.setText(R.id.notice_title_tv, "客户动态-" + DateUtils.getYMDHMSDate(Long.parseLong(item.getCreateTime())));
                break;
            case 6:
                helper.setText(R.id.notice_title_tv, "系统通知-" + DateUtils.getYMDHMSDate(Long.parseLong(item.getCreateTime())));
                break;
            // Unknown types (-1) fall back to the same system-notice label as type 6.
            default:
                helper.setText(R.id.notice_title_tv, "系统通知-" + DateUtils.getYMDHMSDate(Long.parseLong(item.getCreateTime())));
                break;

        }
    }
}
