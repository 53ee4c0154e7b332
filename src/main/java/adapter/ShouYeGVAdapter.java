/*
 * Grid adapter for menu cells, each showing a Supporting item's logo, loaded by Glide, and its
 * name. getView inflates item_shouye_menu only when no recycled cell is offered and caches the two
 * child views in a viewholder stored as the view's tag. It rebinds both views on every call, so a
 * reused cell always shows the item for its current position.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telletra.housemodel.R;

import java.util.List;

import lmy.com.utilslib.bean.SecondHouseDetailBean;

public class ShouYeGVAdapter extends BaseAdapter{

    private Context mContext;

    List<SecondHouseDetailBean.Supporting> supporting;

    public ShouYeGVAdapter(Context context) {

        mContext = context;
    }

    public ShouYeGVAdapter(Context context, List<SecondHouseDetailBean.Supporting> supporting) {

        mContext = context;
        // Only this constructor sets supporting, which getCount, getItem and getView read without
        // a check.
        this.supporting= supporting;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ShouYeGVAdapter.viewholder viewHolder;
        if (convertView == null) {

            view = View.inflate(mContext, R.layout.item_shouye_menu, null);

            viewHolder = new viewholder(view);

            view.setTag(viewHolder);

        } else {

            view = convertView;

            // A recycled cell carries the holder attached when it was first inflated, so this cast
            // holds as long as only this adapter creates the cells.
            viewHolder = (viewholder) convertView.getTag();

        }

        // Glide ties the load to mContext and replaces any request still pending on that
        // ImageView, so a reused cell does not end up with the previous item's logo.
        Glide.with(mContext).load(supporting.get(position).getLogo()).into(viewHolder.imageview);
        viewHolder.textview.setText(supporting.get(position).getName());

        return view;
    }

    public class viewholder {

        private View view;
        private ImageView imageview;
        private TextView textview;

        /**
         * Looks up the iv and tv children once per inflated cell, so later binds skip
         * findViewById.
         */
        public viewholder(View view) {

            imageview  = (ImageView) view.findViewById(R.id.iv);

            textview =  (TextView) view.findViewById(R.id.tv);


        }

    }
}
