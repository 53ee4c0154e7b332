/*
 * Shows each string of the list as a home_tags_text tag and hides the tag view when the string is
 * empty.
 */
package lmy.com.utilslib.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;

public class ReHomeTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReHomeTagAdapter(@Nullable List<String> data) {
        super(R.layout.home_tags_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // BaseViewHolder.setGone with true makes the view visible and with false sets it to GONE,
        // so a null or empty string leaves a hidden row instead of a blank tag.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.home_text_tag, item);
            helper.setGone(R.id.home_text_tag, true);
        } else {
            helper.setGone(R.id.home_text_tag, false);
        }

    }
}
