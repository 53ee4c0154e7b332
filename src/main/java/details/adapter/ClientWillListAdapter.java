/*
 * Binds each client-intention record to one list row through BaseQuickAdapter's convert callback,
 * which runs every time a row is bound or rebound. It labels which side the entry belongs to,
 * shows prices in units of 万 and timestamps as year-month-day dates, and shows the update control
 * only on entries whose account id matches the current account. Taps on that control reach the
 * host through the adapter's child-click listener.
 */
package details.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.ClientWillListBean;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.TimeUtils;

public class ClientWillListAdapter extends BaseQuickAdapter<ClientWillListBean,BaseViewHolder> {

    public ClientWillListAdapter(List<ClientWillListBean> data){
        super(R.layout.de_adapter_client_will_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientWillListBean item) {

        // Only types 1 and 2 write the side label; any other type leaves the view as it is.
        if (item.getType() == 1){
            helper.setText(R.id.client_will_item_state_tv,"客源方");
        } else if (item.getType() == 2){
            helper.setText(R.id.client_will_item_state_tv,"房源方");
        }

        TextView update_tv = helper.getView(R.id.client_will_item_update_tv);

        // Appending "" turns the numeric account id into a string so it can be compared with the
        // stored account id string.
        if ((item.getAccountId()+"").equals(SPUtils.getAccountId())){
            update_tv.setVisibility(View.VISIBLE);
        } else {
            update_tv.setVisibility(View.GONE);
        }

        // Prices of zero or below clear the view, so a recycled row does not keep the last
        // price it showed.
        if (item.getPurposePrice() > 0){
            helper.setText(R.id.client_will_item_purpose_price_tv,item.getPurposePrice()+"万");
        } else {
            helper.setText(R.id.client_will_item_purpose_price_tv,"");
        }

        if (item.getFristPrice() > 0){
            helper.setText(R.id.client_will_item_first_price_tv,item.getFristPrice()+"万");
        } else {
            helper.setText(R.id.client_will_item_first_price_tv,"");
        }

        if (item.getContractDate() > 0){

            // The stored date is in milliseconds, so dividing by 1000 passes seconds:
            // 1500000000000 becomes "1500000000".
            helper.setText(R.id.client_will_item_time_tv, TimeUtils.INSTANCE.timeStamp2Date(item.getContractDate()/1000+"",TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D()));
        } else {
            helper.setText(R.id.client_will_item_time_tv,"");
        }

        helper.setText(R.id.client_will_item_remark_tv,item.getContent());

        helper.setText(R.id.client_will_item_user_tv,item.getUserName() + "  " + TimeUtils.INSTANCE.timeStamp2Date(item.getCreateDate()/1000+"",TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D()));

        // Registers the update view so its taps go to the adapter's child-click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.client_will_item_update_tv);
    }
}
