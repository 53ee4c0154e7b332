/*
 * The constructor shows the sheet first and then fills the RecyclerView, so the list appears in a
 * dialog that is already open. The list passed in feeds the ServiceAdapter and is also what the
 * item click reads by position, which ties the callback's id and name to the tapped row.
 * onServiceListener is read only at click time, so setting it after construction is enough.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.ServiceAdapter;
import lmy.com.utilslib.bean.child.VisitListBean;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its callers.
 * 看房服务：bottom sheet listing a building's visit services (ServiceAdapter shows each type
 * name). Tapping one closes the sheet and calls OnServiceListener.driveCar with the service's id
 * (0 if the server sent none) and its type name. "取消" only closes it. Shown as soon as it is
 * built.
 */
public class ServiceDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    RecyclerView recyclerView;
    TextView cancelTv;
    ServiceAdapter serviceAdapter;
    /**
     * Set through the method named OnServiceListener. While it is null, a tapped item only closes
     * the sheet.
     */
    OnServiceListener onServiceListener;

    public ServiceDialog(Context context, List<VisitListBean> data) {
        this.context = context;
        showBottomDialog();
        initData(data);
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_service, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.service_rv);
        cancelTv = (TextView) view.findViewById(R.id.service_cancel);
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void initData(final List<VisitListBean> data) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(context));
        serviceAdapter = new ServiceAdapter(data);
        recyclerView.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up in data, the same list handed to the adapter, so the
                // position indexes the rows shown.
                VisitListBean bean = data.get(position);
                dialog.dismiss();
                if (onServiceListener != null) {
                    // getId can be null; the check maps that to 0 before unboxing, so a bean
                    // without an id calls driveCar(0, name).
                    onServiceListener.driveCar(bean.getId() == null ? 0 : bean.getId(), bean.getVisitTypeName());
                }
            }
        });
    }

    /**
     * Stores the listener that item clicks call; a later call replaces the earlier one.
     */
    public void OnServiceListener(OnServiceListener onServiceListener) {
        this.onServiceListener = onServiceListener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is given this listener, so this is the one id handled.
        if (v.getId() == R.id.service_cancel) {
            dialog.dismiss();
        }
    }

    public interface OnServiceListener {
        void driveCar(int id, String name);
    }
}
