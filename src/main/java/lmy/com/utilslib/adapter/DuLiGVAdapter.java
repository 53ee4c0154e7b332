/*
 * Feeds an adapter view with SecondHouseDetailBean.Supporting items, and each cell shows the
 * item's logo loaded with Glide and its name. Cells are reused through a viewholder kept in the
 * view's tag, so the image and text views are looked up once for each inflated view.
 */
package lmy.com.utilslib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.SecondHouseDetailBean;

public class DuLiGVAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Only the two-argument constructor sets this list, and getCount, getItem and getView read it
     * directly, so it must be supplied before the adapter is attached.
     */
    List<SecondHouseDetailBean.Supporting> supporting;

    public DuLiGVAdapter(Context context) {
        this.mContext = context;
    }

    public DuLiGVAdapter(Context context, List<SecondHouseDetailBean.Supporting> supporting) {
        this.mContext = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        viewholder holder;
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.item_zhuzhaizulin, null);
            holder = new viewholder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (viewholder) convertView.getTag();
        }
        // Glide loads into the reused ImageView on every bind, so a recycled cell gets the image
        // for its new position.
        Glide.with(mContext).load(supporting.get(position).getLogo()).into(holder.imageview);
        holder.textview.setText(supporting.get(position).getName());
        return convertView;
    }

    public class viewholder {
        private ImageView imageview;
        private TextView textview;
        private View view;

        public viewholder(View inflate) {

            imageview = (ImageView) inflate.findViewById(R.id.iv);

            textview = (TextView) inflate.findViewById(R.id.tv);

        }

    }
}
