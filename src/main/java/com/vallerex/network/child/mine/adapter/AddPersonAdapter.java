package com.vallerex.network.child.mine.adapter;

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

import lmy.com.utilslib.bean.home.PersonBean;

/**
 * Missing from the first commit; written from its caller, IdentityPopwidow.
 * List of the identities a new staff member can be given. One row is marked as chosen; it starts
 * at the first row, which is also the popup's choice before any tap. A tap reports the row's id,
 * name and position; the caller moves the mark with setPos.
 */
public class AddPersonAdapter extends RecyclerView.Adapter<AddPersonAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<PersonBean> data;
    int pos = 0;

    public AddPersonAdapter(Context context, List<PersonBean> data) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.child_add_person_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final PersonBean bean = data.get(position);
        holder.name.setText(bean.getName());
        holder.select.setImageResource(position == pos ? R.drawable.pay_s : R.drawable.pay_n);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onlinePersonClick((int) bean.getId(), bean.getName(), holder.getAdapterPosition());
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
            name = (TextView) itemView.findViewById(R.id.add_person_name_tv);
            select = (ImageView) itemView.findViewById(R.id.add_person_select_img);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onlinePersonClick(int id, String name, int position);
    }
}
