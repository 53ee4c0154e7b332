/*
 * Binds worker records into rows that show type name, user name, sex and phone number, and makes
 * the phone number tappable to start a call. A tap asks for the call-phone permission at that
 * moment and places the call only if the permission is granted.
 */
package details.adapter;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.model_housing_details.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import lmy.com.utilslib.bean.child.WorkerBean;
import lmy.com.utilslib.utils.Utils;

public class TotalCompanyAdapter extends BaseQuickAdapter<WorkerBean, BaseViewHolder> {
    public TotalCompanyAdapter(@Nullable List<WorkerBean> data) {
        super(R.layout.de_total_company_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final WorkerBean item) {
        helper.setText(R.id.total_company_identity_tv, item.getTypeName());
        helper.setText(R.id.total_company_name_tv, item.getUserName());
        // Only "1" maps to 男 and any other non-empty value shows 女. When the value is empty the
        // view is cleared.
        if (!TextUtils.isEmpty(item.getSex())){
            helper.setText(R.id.total_company_sex_tv, item.getSex().equals("1")?"男":"女");
        } else {
            helper.setText(R.id.total_company_sex_tv, "");
        }
        // The phone view both shows the number and acts as the call button.
        helper.setText(R.id.total_company_phone_tv, item.getPhone());

        helper.getView(R.id.total_company_phone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity for the permission request, so it must be an
                // Activity here or the tap throws ClassCastException.
                new RxPermissions((Activity)mContext).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean){
                            // A refused permission ends here with no call and no message; a
                            // granted one dials the same number the row shows.
                            Utils.callPhone(item.getPhone(),mContext);
                        }
                    }
                });
            }
        });
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener{
        void onlinePersonClick(int id, String nickname,int pos);
    }
}
