package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import lmy.com.utilslib.R;

/**
 * Missing from the first commit; written from its callers.
 * Centered notice of the two level rewards of a performance honour (LevelHonourBean's level1 and
 * level2 prices). A level whose price is empty gets no line. "知道了" closes it. Shown as soon as
 * it is built.
 */
public class LevelControlDialog implements View.OnClickListener {
    private Context context;
    Dialog dialog;
    TextView firstTv, secondTv, ensureTv;

    public LevelControlDialog(Context context, String firstPrice, String secondPrice) {
        this.context = context;
        showBottomDialog(firstPrice, secondPrice);
    }

    private void showBottomDialog(String firstPrice, String secondPrice) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_level_control, null);
        firstTv = (TextView) view.findViewById(R.id.level_control_first);
        secondTv = (TextView) view.findViewById(R.id.level_control_second);
        ensureTv = (TextView) view.findViewById(R.id.level_control_ensure);
        showPrice(firstTv, "一级奖励：", firstPrice);
        showPrice(secondTv, "二级奖励：", secondPrice);
        ensureTv.setText("知道了");
        ensureTv.setOnClickListener(this);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static void showPrice(TextView tv, String label, String price) {
        if (TextUtils.isEmpty(price)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(label + price + "万元");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.level_control_ensure) {
            dialog.dismiss();
        }
    }
}
