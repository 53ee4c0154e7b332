/*
 * Feeds a ListView-style widget with name/value pairs from a second-hand house's details, one row
 * per entry. getView reuses recycled row views through a holder stored in the view tag. It spaces
 * out short names character by character and writes the value unchanged.
 */
package details.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.model_housing_details.R;

import java.util.List;

import lmy.com.utilslib.bean.SecondHouseDetailBean;

public class HouseContentAdapter extends BaseAdapter {
    /**
     * The list passed to the constructor is kept as is, not copied.
     */
    List<SecondHouseDetailBean.NameList> supporting;
    private Context mContext;

    public HouseContentAdapter(Context context, List<SecondHouseDetailBean.NameList> supporting) {
        super();
        mContext = context;
        this.supporting = supporting;
    }

    @Override
    public int getCount() {
        return supporting.size();
    }

    @Override
    public Object getItem(int position) {
        return supporting.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewholder holder;
        // A row is inflated only when there is no recycled view to reuse. Its holder is kept in
        // the tag, so later binds skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.home_item_house, null);
            holder = new viewholder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (viewholder) convertView.getTag();
        }
        Log.e("字体长度",supporting.get(position).getName().length()+supporting.get(position).getName());
        // Two-character names get eight spaces between their characters, so "面积" becomes "面
        // 积". Three-character names get two spaces between each pair, and four-character names are
        // shown as is. Any other length leaves the name view unchanged.
        if (supporting.get(position).getName().length()==2){
            String name1 = supporting.get(position).getName().substring(0,1);
            String name2 = supporting.get(position).getName().substring(1,2);

            holder.tvName.setText(name1+"        "+name2);
        }else if (supporting.get(position).getName().length()==3){
            String name1 = supporting.get(position).getName().substring(0,1);
            String name2 = supporting.get(position).getName().substring(1,2);
            String name3 = supporting.get(position).getName().substring(2,3);

            holder.tvName.setText(name1+"  "+name2+"  "+name3);
        }else if (supporting.get(position).getName().length()==4){
            holder.tvName.setText(supporting.get(position).getName());
        }


        holder.tvValue.setText(supporting.get(position).getValue());
        return convertView;
    }

    /**
     * Holds the two text views of one row, looked up once when the row is inflated.
     */
    public class viewholder {
        private TextView tvName;
        private TextView tvValue;

        public viewholder(View view) {
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvValue = (TextView) view.findViewById(R.id.tvValue);
        }
    }
}
