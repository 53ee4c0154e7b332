/*
 * Supplies rows for an AdapterView from a caller-owned list of strings. getCount and getItem read
 * that list directly, and getView inflates a row from the given layout once, then reuses it on
 * later calls with a ViewHolder kept as the view's tag.
 */
package details.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class HouseItemAdapter extends ArrayAdapter<String> {

    private final int resourceId;
    private final List<String> listData;
    private final Context mContext;

    /**
     * The super call gets no list, so ArrayAdapter's own storage stays empty and every count or
     * item request is answered from listData.
     */
    public HouseItemAdapter(@NonNull Context mContext, int resource,List<String> listData) {
        super(mContext,resource);
        this.mContext=mContext;
        resourceId=resource;
        this.listData=listData;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            // Inflating with a null root drops the layout params declared on the layout's root
            // element. The new holder is stored as the tag so that a recycled row can fetch it
            // again.
            view = LayoutInflater.from(getContext()).inflate(resourceId,null);
            viewHolder=new ViewHolder();
            view.setTag(viewHolder);
        }else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only inflates or reuses the row; no item data is written into the view here.
        return view;
    }

    @Nullable
    @Override
    public String getItem(int position) {
        // A position outside listData throws IndexOutOfBoundsException, so the caller must keep
        // the list and its change notifications in step.
        return listData.get(position);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

   public static class ViewHolder {

        ImageView fruitImage;
        TextView fruitName;

    }
}
