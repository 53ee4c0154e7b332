/*
 * Shows a centered two-button dialog whose title, body, button texts and their colors all come
 * from the caller, and forwards a tap on either button to OnBuyProductListener. The dialog is
 * built and shown inside the constructor, so the listener is attached afterwards with
 * setBuyProductListener.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import lmy.com.utilslib.R;

public class BuyProductDialog implements View.OnClickListener
{
    TextView agreeTv, refuseTv, titleTv, contentTv;
    Dialog dialog;
    OnBuyProductListener onBuyProductListener;


    private Context context;

    public BuyProductDialog(Context context, String title, String content, String refuse, String agree, String titleColor, String contentColor, String refuseColor, String agreeColor) {
        this.context = context;
        showBottomDialog(title, content, refuse, agree, titleColor, contentColor, refuseColor, agreeColor);
    }

    /**
     * Each color string goes through Color.parseColor, which accepts forms such as #FF0000 and
     * throws IllegalArgumentException for text it can't parse. An unparseable color therefore
     * stops construction before the dialog is shown.
     */
    private void showBottomDialog(String title, String content, String refuse, String agree, String titleColor, String contentColor, String refuseColor, String agreeColor) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_dialog, null);
        agreeTv = (TextView) view.findViewById(R.id.butt_friend_agree);
        refuseTv = (TextView) view.findViewById(R.id.butt_friend_refuse);
        titleTv = (TextView) view.findViewById(R.id.butt_friend_title);
        contentTv = (TextView) view.findViewById(R.id.butt_friend_content);


        titleTv.setText(title);
        contentTv.setText(content);
        refuseTv.setText(refuse);
        agreeTv.setText(agree);
        titleTv.setTextColor(Color.parseColor(titleColor));
        contentTv.setTextColor(Color.parseColor(contentColor));
        refuseTv.setTextColor(Color.parseColor(refuseColor));
        agreeTv.setTextColor(Color.parseColor(agreeColor));
        agreeTv.setOnClickListener(this);
        refuseTv.setOnClickListener(this);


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

    public void setBuyProductListener(OnBuyProductListener onBuyProductListener) {
        this.onBuyProductListener = onBuyProductListener;
    }

    @Override
    public void onClick(View v) {
        // A button dismisses the dialog only after telling the listener. With no listener set,
        // taps leave the dialog open, and it can still be closed by back or by a touch outside.
        if (v.getId() == R.id.butt_friend_agree) {
            if (onBuyProductListener != null) {
                onBuyProductListener.agree();
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.butt_friend_refuse) {
            if (onBuyProductListener != null) {
                onBuyProductListener.refuse();
                dialog.dismiss();
            }
        }

    }


    /**
     * agree and refuse are each called once per tap on the matching button.
     */
    public interface OnBuyProductListener {
        void agree();

        void refuse();
    }
}
