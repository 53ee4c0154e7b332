package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lmy.com.utilslib.R;

/**
 * Missing from the first commit; written from its callers.
 * Bottom sheet offered on a long press of a picture: "保存图片" closes it and calls
 * OnDownloadtener.download() (the caller saves the image), "取消" only closes it. Shown as soon as
 * it is built.
 */
public class DownloadDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    TextView saveTv, otherTv, cancelTv;
    OnDownloadtener onDownloadtener;

    public DownloadDialog(Context context) {
        this.context = context;
        showBottomDialog();
    }

    private void showBottomDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_choice, null);
        saveTv = (TextView) view.findViewById(R.id.bottom_choice_first);
        otherTv = (TextView) view.findViewById(R.id.bottom_choice_second);
        cancelTv = (TextView) view.findViewById(R.id.bottom_choice_cancel);
        saveTv.setText("保存图片");
        cancelTv.setText("取消");
        // The shared sheet has two choices; this one needs only the first.
        otherTv.setVisibility(View.GONE);
        saveTv.setOnClickListener(this);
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

    public void OnDownloadListener(OnDownloadtener onDownloadtener) {
        this.onDownloadtener = onDownloadtener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.bottom_choice_first && onDownloadtener != null) {
            onDownloadtener.download();
        }
    }

    public interface OnDownloadtener {
        void download();
    }
}
