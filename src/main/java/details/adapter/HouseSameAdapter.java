/*
 * Backs a quick-adapter list of strings with rows inflated from item_building_pic; convert writes
 * nothing into them, so each row shows the layout as inflated.
 */
package details.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

public class HouseSameAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public HouseSameAdapter(@Nullable List<String> data) {
        super(R.layout.item_building_pic,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
