/*
 * Supplies a list of SecondHouseDetailBean.Supporting items to an AdapterView, with each row
 * showing a logo loaded by Glide and a name. getView inflates item_zhuzhaizulin only when no
 * recycled view is offered. It stores a viewholder on the new view as its tag, and on reuse reads
 * that holder back, so findViewById runs once per row view. The one-argument constructor stores
 * only the context, while the two-argument one also stores the list that getCount, getItem and
 * getView read.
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

public class GongGongGVAdapter extends BaseAdapter {

    private Context mContext;
    List<SecondHouseDetailBean.Supporting> supporting;

    public GongGongGVAdapter(Context mContext) {


        this.mContext = mContext;
    }

    public GongGongGVAdapter(Context mContext, List<SecondHouseDetailBean.Supporting> supporting) {

        this.mContext = mContext;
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
        // The row id is just the position, so ids follow the list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewholder holder;
        // A null convertView means no recycled row is available; a non-null one was created here
        // earlier and carries a viewholder tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_zhuzhaizulin, null);
            holder = new viewholder(convertView);
            //设置标签
            convertView.setTag(holder);

        } else {
            holder = (viewholder) convertView.getTag();
        }
        // The image and the text are set on every call, reused or not, so a recycled row never
        // keeps the previous item's logo or name.
        Glide.with(mContext).load(supporting.get(position).getLogo()).into(holder.imageview);
        holder.textview.setText(supporting.get(position).getName());

        return convertView;
    }

    /**
     * Caches the image and text views found once in a row view.
     */
    public class viewholder {
        private ImageView imageview;
        private TextView textview;
        private View view;

        public viewholder(View view) {
            imageview = (ImageView) view.findViewById(R.id.iv);//图片
            textview = (TextView) view.findViewById(R.id.tv);//名字


        }
    }

}
