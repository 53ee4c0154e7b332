/*
 * Binds each string to the tv text view of the de_item_house_details layout through the utility
 * library's BaseRecyclerViewAdapter, and logs the item on every bind.
 */
package details.adapter;

import android.content.Context;
import android.util.Log;

import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import lmy.com.utilslib.view.refreshrecyclerview.base.adapter.BaseViewHolder;

public class HouseDetailsTagsAdapter extends BaseRecyclerViewAdapter<String> {
    public HouseDetailsTagsAdapter(Context context,  List<String> datas) {
        super(context, R.layout.de_item_house_details, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Concatenating with an empty string turns a null item into the text "null" rather than
        // passing null to setText.
        holder.setText(R.id.tv,item+"");
        Log.e("ddsdsds",item);
    }
}
