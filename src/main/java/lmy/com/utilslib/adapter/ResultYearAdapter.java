/*
 * Lists HonourBean.Months entries by their year in dialog_result_time_item rows and colors the
 * selected row orange and the others dark grey.
 */
package lmy.com.utilslib.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.child.HonourBean;

public class ResultYearAdapter extends BaseQuickAdapter<HonourBean.Months, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before resetPos is ever called.
     */
    int pos = 0;

    public ResultYearAdapter(@Nullable List<HonourBean.Months> data) {
        super(R.layout.dialog_result_time_item, data);
    }

    public void resetPos(int p) {
        this.pos = p;
        // Redraws every row so only the new position keeps the highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HonourBean.Months item) {
        // A null or empty year clears the text so a recycled row does not keep showing the
        // previous year.
        if (!TextUtils.isEmpty(item.getYear())) {
            helper.setText(R.id.result_time_month, item.getYear());
        } else {
            helper.setText(R.id.result_time_month, "");
        }

        if (pos == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.result_time_month, Color.parseColor("#F76C1C"));
        } else {
            helper.setTextColor(R.id.result_time_month, Color.parseColor("#333333"));
        }
    }

}
