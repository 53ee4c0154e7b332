package zalverio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telletra.housemodel.R;

import java.util.List;

import lmy.com.utilslib.bean.child.PosterListBean;

/**
 * Missing from the first commit; written from its callers (the poster template grids of zalverio
 * and bravario). One cell a poster template showing its preview picture (viewPicPath), in list
 * order, so a cell's position is the template's index (the callers' item click reads it there).
 */
public class ImageGridViewAdapter extends BaseAdapter {

    private final List<PosterListBean> list;
    private final Context context;

    public ImageGridViewAdapter(List<PosterListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PosterListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zalverio_image_grid, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.zalverio_grid_image_iv);
        Glide.with(context).load(getItem(position).getViewPicPath()).error(R.drawable.bg_zan).into(imageView);
        return convertView;
    }
}
