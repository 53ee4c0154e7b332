package com.vallerex.network.child.client.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.LevelBean;

/**
 * Missing from the first commit; written from its caller, PersonTypePopwidow.
 * Options of one customer category (level, industry, position, purpose, houses, loans). One row
 * is marked as chosen; it starts at the first row, which is also the popup's choice before any
 * tap. A tap reports the row's id, name and position; the caller moves the mark with setPos.
 */
public class ClientPersonAdapter extends RecyclerView.Adapter<ClientPersonAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<LevelBean> data;
    int pos = 0;

    public ClientPersonAdapter(Context context, List<LevelBean> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * Marks the row at position as chosen and redraws every row, so the old mark is cleared.
     */
    public void setPos(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.child_client_person_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        holder.name = (TextView) view.findViewById(R.id.client_person_name_tv);
        holder.select = (ImageView) view.findViewById(R.id.client_person_select_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final LevelBean bean = data.get(position);
        holder.name.setText(bean.getName());
        holder.select.setImageResource(position == pos ? R.drawable.check : R.drawable.uncheck);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((int) bean.getId(), bean.getName(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView select;

        MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int nameId, String dentityName, int position);
    }
}
