/*
 * Shows a centred, content-sized dialog with a title, a message and two buttons labelled by the
 * caller, and routes the choice to OnBoundListener. The constructor builds and shows the dialog,
 * so the listener is attached while the dialog is already visible. Back or a touch outside cancels
 * it without calling the listener.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import lmy.com.utilslib.R;

public class BoundDialog implements View.OnClickListener {
    Dialog dialog;
    TextView titleTv,contentTv,agreeTv,refuseTv;
    OnBoundListener onBoundListener;
    private Context context;

    /**
     * refuse sets the refuse button's label and agree sets the agree button's label.
     */
    public BoundDialog(Context context,String title,String content,
                           String refuse,String agree) {
        this.context = context;
        this.showBottomDialog(title,content,refuse,agree);
    }

    private void showBottomDialog(String title,String content,String refuse,String agree) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bound,
                null);
        titleTv=(TextView) view.findViewById(R.id.bound_title);
        contentTv=(TextView) view.findViewById(R.id.bound_content);
        agreeTv=(TextView) view.findViewById(R.id.bound_agree);
        refuseTv=(TextView) view.findViewById(R.id.bound_refuse);
        titleTv.setText(title);
        contentTv.setText(content);
        refuseTv.setText(refuse);
        agreeTv.setText(agree);
        agreeTv.setOnClickListener(this);
        refuseTv.setOnClickListener(this);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Both dimensions wrap content, so the dialog's width follows its text rather than the
        // screen width.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void setBoundListener(OnBoundListener onBoundListener){
        this.onBoundListener = onBoundListener;
    }

    @Override
    public void onClick(View v) {
        // Each button closes the dialog only when a listener is set; without one, taps leave it
        // open.
        if(v.getId() == R.id.bound_agree){
            if(onBoundListener != null){
                onBoundListener.agree();
                dialog.dismiss();
            }
        }else if(v.getId() == R.id.bound_refuse){
            if(onBoundListener != null){
                onBoundListener.refuse();
                dialog.dismiss();
            }
        }
    }

    /**
     * A tap on a button calls exactly one of these methods, and cancelling by back or a touch
     * outside calls neither.
     */
    public interface OnBoundListener{
        public void agree();
        public void refuse();
    }
}
