/*
 * Lists month strings in dialog_result_time_item rows and colors the one selected row orange and
 * the rest dark grey.
 */
package lmy.com.utilslib.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;

public class ResultMonthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is highlighted until resetPos is called.
     */
    int pos = -1;

    public ResultMonthAdapter(@Nullable List<String> data) {
        super(R.layout.dialog_result_time_item, data);
    }

    public void resetPos(int p) {
        this.pos = p;
        // Rebinds all rows so the old selection loses its color.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout's year view is hidden for every row of this list.
        helper.setGone(R.id.result_time_year, false);
        // Null or empty items show empty text instead of a recycled row's old month.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.result_time_month, item);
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
