/*
 * Shows each string of a list as one tag text view.
 */
package details.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

public class DeTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DeTagAdapter(@Nullable List<String> data) {
        super(R.layout.de_tags_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null or empty string removes the tag view from the layout. A non-empty one sets the
        // text and makes the view visible again, which matters when rows are reused.
        if (!TextUtils.isEmpty(item)){
            helper.setText(R.id.home_text_tag, item);
            helper.setGone(R.id.home_text_tag,true);
        }else {
            helper.setGone(R.id.home_text_tag,false);
        }
    }
}
