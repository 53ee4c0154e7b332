/*
 * Feeds a grid-style list widget with icon entries: each cell shows an image that Glide loads from
 * the entry's icon URL and a caption from its icon name. getView inflates home_shouye_item only
 * when no recycled view is passed in. It stores a holder in the view's tag and rebinds the image
 * and text on every call.
 */
package com.valdalia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valdalia.R;

import java.util.List;

import lmy.com.utilslib.bean.kotlin.home.HousingHomeBean;

public class ShouYeGVAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The backing list is held by reference, not copied. getCount, getItem and getView all read it
     * directly, so it has to be set before the adapter is attached.
     */
    List<HousingHomeBean.IconLinkBean> supporting;

    public ShouYeGVAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public ShouYeGVAdapter(Context mContext, List<HousingHomeBean.IconLinkBean> supporting) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        viewholder viewholder = null;
        // A recycled convertView already carries its holder in the tag, so findViewById runs only
        // once per inflated cell.
        if (convertView==null){
            convertView=View.inflate(mContext, R.layout.home_shouye_item,null);
            viewholder=new viewholder(convertView);
            convertView.setTag(viewholder);
        }else {
            viewholder=(viewholder) convertView.getTag();
        }
        Glide.with(mContext).load(supporting.get(position).getIconUrl()).into(viewholder.imageview);
        viewholder. textview.setText(supporting.get(position).getIconName());
        return convertView;
    }

    public class viewholder{

        private ImageView imageview;
        private TextView textview;
        private View view;

        public viewholder(View view) {
            imageview=view.findViewById(R.id.iv);
            textview=view.findViewById(R.id.tv);
        }
    }
}
