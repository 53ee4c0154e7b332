/*
 * Binds each entry's name and address into the two text views of a simple row layout, with no
 * other fields, visibility changes or click handling.
 */
package details.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.SecondHouseListBean;

public class SecondHouseListShowAdapter extends BaseQuickAdapter<SecondHouseListBean, BaseViewHolder> {
    public SecondHouseListShowAdapter( List<SecondHouseListBean> data) {
        super(R.layout.de_adapter_second_houose_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondHouseListBean item) {

        helper.setText(R.id.de_adapter_second_house_tv, item.getName());
        helper.setText(R.id.de_adapter_second_address_tv, item.getAddress());
    }
}
