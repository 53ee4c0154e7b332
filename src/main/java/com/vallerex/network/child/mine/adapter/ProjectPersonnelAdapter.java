/*
 * Binds WorkerBean items to staff rows showing role, name, sex and phone, plus a delete action. A
 * click on the delete view goes to the listener from setOnItemClickListener, if one is set.
 */
package com.vallerex.network.child.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerex.network.child.R;

import java.util.List;

import lmy.com.utilslib.bean.child.WorkerBean;

public class ProjectPersonnelAdapter extends BaseQuickAdapter<WorkerBean, BaseViewHolder> {


    public ProjectPersonnelAdapter(@Nullable List<WorkerBean> data) {
        super(R.layout.child_project_person_item, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final WorkerBean item) {

        helper.setText(R.id.child_project_work_identity_tv, item.getTypeName());
        helper.setText(R.id.child_project_work_name_tv, item.getUserName());
        // Sex "1" shows one label and any other value shows the other; getSex must not return
        // null, since equals is called on it.
        helper.setText(R.id.child_project_work_sex_tv, item.getSex().equals("1") ? "男" : "女");

        helper.setText(R.id.child_project_work_phone_tv, item.getPhone());

        helper.getView(R.id.child_project_work_delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The layout position is read at click time, so it matches the row's current
                    // place even after earlier rows were removed.
                    mOnItemClickListener.onlinePersonClick((int) item.getId(), item.getUserName(), helper.getLayoutPosition());
                }

            }
        });
    }

    //点击事件
    ProjectPersonnelAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onlinePersonClick(int position, String name, int poi);
    }

    public void setOnItemClickListener(ProjectPersonnelAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
