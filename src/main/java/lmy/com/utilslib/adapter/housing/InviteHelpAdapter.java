/*
 * Adapter for a list of invite-help tags that shows each bean's type name and highlights at most
 * one row. The chosen row is kept as an adapter position, and every redraw compares each row's
 * position with it to pick the selected or normal background and text colour.
 */
package lmy.com.utilslib.adapter.housing;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.login.login.InviteHelpBean;

public class InviteHelpAdapter extends BaseQuickAdapter<InviteHelpBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row. The starting value of -1 never matches a real
     * position, so no row is highlighted until setPositon is called.
     */
    int positon = -1;

    public InviteHelpAdapter(@Nullable List<InviteHelpBean> data) {
        super(R.layout.invite_help_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteHelpBean item) {
        helper.setText(R.id.invite_help_tag_item_tv, item.getTypeName());
        // A selected row gets the select_calendar background with white text, and every other row
        // gets child_my_user_tag_s with dark grey text, so recycled views always get reset.
        if (helper.getAdapterPosition() == positon) {
            helper.setBackgroundRes(R.id.invite_help_tag_item_tv, R.drawable.select_calendar);
            helper.setTextColor(R.id.invite_help_tag_item_tv, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.invite_help_tag_item_tv, R.drawable.child_my_user_tag_s);
            helper.setTextColor(R.id.invite_help_tag_item_tv, Color.parseColor("#333333"));
        }
    }

    public void setPositon(int positon) {
        this.positon = positon;
        // Rebinds every row, so both the old and the new highlighted rows redraw. For example,
        // setPositon(2) makes only the row at position 2 white on the selected background.
        notifyDataSetChanged();
    }
}
