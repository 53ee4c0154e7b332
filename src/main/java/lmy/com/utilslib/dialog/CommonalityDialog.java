package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.CommonalityAdapter;
import lmy.com.utilslib.bean.child.FriendBean;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.WrapContentLinearLayoutManger;

/**
 * Missing from the first commit; written from its callers.
 * Centered single-choice list (e.g. 身份设置: the identities a friend can be invited as) with a
 * title and a button of the given text. A row is chosen by tapping it (CommonalityAdapter marks
 * it); the button then closes the dialog and calls OnRemarkListener.remark(name, id). With no row
 * chosen the button only shows a toast. Shown as soon as it is built.
 */
public class CommonalityDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    TextView titleTv, ensureTv;
    RecyclerView recyclerView;
    CommonalityAdapter commonalityAdapter;
    OnRemarkListener onRemarkListener;
    String name;
    int id;

    public CommonalityDialog(Context context, List<FriendBean.TypeList> data, String title, String ensureText) {
        this.context = context;
        showBottomDialog(title, ensureText);
        initData(data);
    }

    private void showBottomDialog(String title, String ensureText) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commonality, null);
        titleTv = (TextView) view.findViewById(R.id.commonality_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.commonality_rv);
        ensureTv = (TextView) view.findViewById(R.id.commonality_ensure);
        titleTv.setText(title);
        ensureTv.setText(ensureText);
        ensureTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void initData(List<FriendBean.TypeList> data) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManger(context));
        commonalityAdapter = new CommonalityAdapter(data);
        recyclerView.setAdapter(commonalityAdapter);
        commonalityAdapter.setOnItemClickListener(new CommonalityAdapter.OnItemClickListener() {
            @Override
            public void onlineStoreClick(int position, String name, int id) {
                CommonalityDialog.this.name = name;
                CommonalityDialog.this.id = id;
                commonalityAdapter.selectPosition(position);
            }
        });
    }

    public void OnRemarkListener(OnRemarkListener onRemarkListener) {
        this.onRemarkListener = onRemarkListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commonality_ensure) {
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortToast("请先选择");
                return;
            }
            dialog.dismiss();
            if (onRemarkListener != null) {
                onRemarkListener.remark(name, id);
            }
        }
    }

    public interface OnRemarkListener {
        void remark(String remark, int id);
    }
}
