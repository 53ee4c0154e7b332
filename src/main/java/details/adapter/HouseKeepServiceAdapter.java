/*
 * Shows one image button per service code string and reports taps to an optional listener
 * registered through setServiceClick. Each bind picks the drawable for the code and attaches a
 * fresh click listener that hands the raw code back to the caller.
 */
package details.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;

import java.util.List;

public class HouseKeepServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until setServiceClick is called; clicks are ignored while it is null.
     */
    OnServiceClick onServiceClick;


    public HouseKeepServiceAdapter(@Nullable List<String> data) {
        super(R.layout.de_house_keeping_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String  item) {

        setItemColor(helper,item);
    }

    private void setItemColor(BaseViewHolder holder,final String item) {
        // Only the codes 113, 114 and 115 change the image; any other code leaves whatever
        // drawable the recycled view already shows. A null item throws NullPointerException,
        // because a switch on a String dereferences it.
        switch (item){
            case "113":
                holder.setImageResource(R.id.house_keeping_service_tv,R.drawable.self_driv_service);
                break;
            case "114":
                holder.setImageResource(R.id.house_keeping_service_tv,R.drawable.shuttle_service);
                break;
            case "115":
                holder.setImageResource(R.id.house_keeping_service_tv,R.drawable.special_car_service);
                break;
            default:break;
        }
        // The listener is replaced on every bind so that it captures this row's item, not one from
        // an earlier row that used the same view.
        holder.getView(R.id.house_keeping_service_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onServiceClick!=null){
                    onServiceClick.service(item);
                }
            }
        });
    }

    public interface OnServiceClick{
        void service(String type);
    }

    public void setServiceClick(OnServiceClick onServiceClick) {
        this.onServiceClick = onServiceClick;
    }
}
