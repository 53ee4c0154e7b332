/*
 * Lists saved intention houses by name, each with a delete and a find button. setData replaces the
 * whole list and rebinds every row. A null list shows no rows, because getItemCount returns 0.
 * Button taps go to the listener set through setOnItemClickListener, which is null-checked on each
 * tap.
 */
package com.vallerex.network.child.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerex.network.child.R;
import com.ruffian.library.RTextView;

import java.util.List;

import lmy.com.utilslib.bean.child.HouseResultBean;

public class IntentionHouseAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    List<HouseResultBean> data;

    public IntentionHouseAdapter(Context context) {
        mContext = context;
    }


    public void setData(List<HouseResultBean> data) {
        this.data = data;
        // All rows are rebound because the list is swapped in one step, with no item-level change
        // events.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot set to false. This way the
        // parent's layout params apply while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_intenttion_house_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // This only runs when getItemCount is above zero, so data is non-null here.
        final HouseResultBean bean = data.get(position);
        myHolder.name.setText(bean.getName());
        myHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The delete callback gets the position captured at bind time, a title made by
                    // putting a fixed word before the name, and the bean's id.
                    mOnItemClickListener.onDeleteClick(position, "删除" + bean.getName(),bean.getId());
                }
            }
        });

        myHolder.find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The find callback receives the whole bean.
                    mOnItemClickListener.onFindClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The three views are looked up once when the holder is created and reused on every rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RTextView delete;
        RTextView find;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            delete = (RTextView) itemView.findViewById(R.id.intent_house_delete_rtv);
            find = (RTextView) itemView.findViewById(R.id.intent_house_find_rtv);
            name = (TextView) itemView.findViewById(R.id.intent_house_name_tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onDeleteClick(int pos, String title,long id);
        void onFindClick(HouseResultBean bean);
    }

}
