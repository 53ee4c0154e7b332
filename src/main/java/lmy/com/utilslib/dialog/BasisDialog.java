/*
 * Shows a centred confirm dialog with a title, a message and two buttons, and can swap the message
 * for a text field. The constructor builds and shows the dialog at once. The setters that hide
 * buttons, relabel them or switch to the text field therefore act on a dialog that is already
 * visible. The right button calls whichever listeners are set, passing the typed text to the edit
 * listener; the left button only dismisses.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import lmy.com.utilslib.R;

public class BasisDialog {
    private Context context;
    Dialog dialog;
    private TextView titleTv, ensureTv, cancelTv, contentTv;
    private EditText contentEt;
    private OnBasisDialogListener mDialog;
    private OnBasisEditDialogListener mEditDialog;

    /**
     * numberPrice becomes the message text.
     */
    public BasisDialog(Context context, String title,
                                String numberPrice) {
        this.context = context;
        this.showBottomDialog(title,numberPrice);
    }
    /**
     * Exposes the dialog so the caller can dismiss it, because the confirm button leaves it open.
     */
    public Dialog getDialog(){
        return dialog;
    }

    private void showBottomDialog(String title, String content) {
        dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.basis_dialog,
                null);
        titleTv=(TextView) view.findViewById(R.id.basis_dialog_title);
        contentTv=(TextView) view.findViewById(R.id.basis_dialog_content);
        ensureTv=(TextView) view.findViewById(R.id.basis_dialog_sure);
        cancelTv=(TextView) view.findViewById(R.id.basis_dialog_cancel);
        contentEt=(EditText) view.findViewById(R.id.basis_dialog_content_et);
        titleTv.setText(title);
        contentTv.setText(content);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Both listeners may be set; the plain one then runs first and the edit one second.
        // Nothing here dismisses the dialog.
        ensureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialog != null){
                    mDialog.onBasisSumbit();
                }
                if(mEditDialog != null){
                    // Appending an empty string turns the Editable into a String, so an empty
                    // field gives an empty string.
                    mEditDialog.onBasisEditSumbit(contentEt.getText() + "");
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the edit field in place of the message. The constructor's message text is hidden but
     * kept.
     */
    public void setEdTextStyle(){
        contentEt.setVisibility(View.VISIBLE);
        contentTv.setVisibility(View.GONE);
    }

    public void goneBottomLeftButton(){
        cancelTv.setVisibility(View.GONE);
    }

    public void goneBottomRightButton(){
        ensureTv.setVisibility(View.GONE);
    }

    public void setBottomLeftTv(String string){
        cancelTv.setText(string);
    }

    public void setBottomRightTv(String string){
        ensureTv.setText(string);
    }

    /**
     * Registers the confirm callback that takes no arguments; it is independent of the edit
     * listener below.
     */
    public void setOnPersonNumberListener(OnBasisDialogListener OnBillListener) {
        this.mDialog = OnBillListener;
    }

    public void setOnEditListener(OnBasisEditDialogListener OnBillListener) {
        this.mEditDialog = OnBillListener;
    }

    public interface OnBasisEditDialogListener{
        public void onBasisEditSumbit(String text);
    }

    public interface OnBasisDialogListener{
        public void onBasisSumbit();
    }
}
