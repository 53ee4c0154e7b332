/*
 * Adapter that puts each string of a list into one tag text view, hiding the view when the string
 * is null or empty.
 */
package lmy.com.utilslib.adapter.housing;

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
        // In this library the boolean passed to setGone means visible, so true shows the tag and
        // false collapses it.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.home_text_tag, item);
            helper.setGone(R.id.home_text_tag, true);
        } else {
            helper.setGone(R.id.home_text_tag, false);
        }
    }
}
