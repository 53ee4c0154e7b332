/*
 * Shows a centered dialog where the user picks a ButtManBean entry from a list, confirms the
 * choice on a second panel, and gets the result back through OnRemarkListener. The constructor
 * stores isShow and msg before building the view, because showBottomDialog reads isShow to decide
 * which panel starts visible: ensureLy, with the list and ensure button, or ensureRy, with the
 * confirmation text and yes and no buttons. initData then relies on the views that
 * showBottomDialog found. Row taps record userName and userId, the ensure button swaps to the
 * confirmation panel, and yes reports the choice and dismisses.
 */
package lmy.com.utilslib.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.ButtManAdapter;
import lmy.com.utilslib.bean.child.ButtManBean;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

public class ButtManDialog implements View.OnClickListener {
    TextView ensureTv, msgTv, showMsg, ensureYesTv, ensureNoTv;
    RecyclerView recyclerView;
    Dialog dialog;
    LinearLayout ensureLy;
    RelativeLayout ensureRy;
    OnRemarkListener onRemarkListener;
    ButtManAdapter buttManAdapter;
    /**
     * When false the dialog opens straight on the confirmation panel with fixed text and reports
     * an empty name and a zero id. When true the user must pick from the list first.
     */
    boolean isShow;
    /**
     * msg is an optional note shown under the confirmation text. userName stays null until a row
     * is tapped, which the ensure button checks.
     */
    String msg, userName;
    int userId;

    private Context context;

    public ButtManDialog(Context context, List<ButtManBean> data, boolean isShow, String msg) {
        this.context = context;
        this.isShow = isShow;
        this.msg = msg;
        showBottomDialog();
        initData(data);
    }

    private void initData(List<ButtManBean> data) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(context));
        buttManAdapter = new ButtManAdapter(data);
        recyclerView.setAdapter(buttManAdapter);
        // The adapter reports a row tap with its position and the row's name and id, and a call
        // tap with a phone number.
        buttManAdapter.setOnItemClickListener(new ButtManAdapter.OnItemClickListener() {
            @Override
            public void onlineStoreClick(int position, String userName, int userId) {
                ButtManDialog.this.userName = userName;
                ButtManDialog.this.userId = userId;
                // Only the last tapped row is kept; tapping another row overwrites userName and
                // userId.
                buttManAdapter.selectPosition(position);
            }

            @Override
            public void callClick(final String phone) {
                // The cast requires the dialog to be built with an Activity context. The call is
                // placed and the dialog dismissed only when CALL_PHONE is granted; a denial leaves
                // the dialog open.
                new RxPermissions((Activity) context)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Utils.callPhone(phone, context);
                                    dialog.dismiss();
                                }
                            }
                        });
            }
        });
        ensureTv.setOnClickListener(this);
        ensureNoTv.setOnClickListener(this);
        ensureYesTv.setOnClickListener(this);
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_butt_man, null);
        ensureLy = (LinearLayout) view.findViewById(R.id.butt_man_ensure_ly);
        ensureRy = (RelativeLayout) view.findViewById(R.id.butt_man_ensure_ry);
        msgTv = (TextView) view.findViewById(R.id.butt_man_ensure_msg);
        showMsg = (TextView) view.findViewById(R.id.butt_man_show_msg);
        ensureNoTv = (TextView) view.findViewById(R.id.butt_man_ensure_no);
        ensureYesTv = (TextView) view.findViewById(R.id.butt_man_ensure_yes);
        // With isShow false the list panel is never shown, so the ensure button can't be reached
        // and the confirmation panel shows a fixed contract message instead of a name.
        if (!isShow) {
            msgTv.setText("将要生成合同，一经确认无法修改，请确认是否选择");
            ensureLy.setVisibility(View.GONE);
            ensureRy.setVisibility(View.VISIBLE);
        } else {
            ensureLy.setVisibility(View.VISIBLE);
            ensureRy.setVisibility(View.GONE);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.butt_man_ry);
        ensureTv = (TextView) view.findViewById(R.id.butt_man_ensure);


        dialog.setContentView(view);
        //点击对话框外部可关闭对话框
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog在窗体中间显示
        dialogWindow.setGravity(Gravity.CENTER);
        //窗口宽高为包裹内容
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框
    }

    public void OnRemarkListener(OnRemarkListener onRemarkListener) {
        this.onRemarkListener = onRemarkListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.butt_man_ensure) {
            // Without a listener the ensure button does nothing. With one, an empty selection
            // shows a toast and keeps the list panel.
            if (onRemarkListener != null) {
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showShortToast("请选择对接人");
                    return;
                }
                ensureLy.setVisibility(View.GONE);
                ensureRy.setVisibility(View.VISIBLE);
                // A non-empty msg adds a second line prefixed with a note marker; an empty msg
                // hides that line.
                if (TextUtils.isEmpty(msg)) {
                    msgTv.setText("您选择了" + userName + "成为您的渠道对接人，一经确认无法修改，请确认是否选择");
                    showMsg.setVisibility(View.GONE);
                } else {
                    showMsg.setVisibility(View.VISIBLE);
                    msgTv.setText("您选择了" + userName + "成为您的渠道对接人，一经确认无法修改，请确认是否选择");
                    showMsg.setText("注：" + msg);
                }
            }
        } else if (v.getId() == R.id.butt_man_ensure_no) {
            // No closes the dialog in fixed-text mode, or otherwise goes back to the list so
            // another entry can be chosen.
            if (!isShow) {
                dialog.dismiss();
            } else {
                ensureLy.setVisibility(View.VISIBLE);
                ensureRy.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.butt_man_ensure_yes) {
            // Yes reports an empty name and a zero id in fixed-text mode, otherwise the selected
            // name and id, then closes the dialog.
            if (!isShow) {
                onRemarkListener.remark("", 0);
            } else {
                onRemarkListener.remark(userName, userId);
            }
            dialog.dismiss();
        }

    }

    /**
     * remark receives the chosen name and tag receives the chosen id.
     */
    public interface OnRemarkListener {
        void remark(String remark, int tag);

    }


}
