/*
 * Shows the visit type name of each VisitListBean as the drive_car_tv text of a
 * dialog_service_item row; convert reads no other field of the bean.
 */
package lmy.com.utilslib.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.child.VisitListBean;

public class ServiceAdapter extends BaseQuickAdapter<VisitListBean, BaseViewHolder> {

    public ServiceAdapter(@Nullable List<VisitListBean> data) {
        super(R.layout.dialog_service_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitListBean item) {
        helper.setText(R.id.drive_car_tv, item.getVisitTypeName());
    }
}
