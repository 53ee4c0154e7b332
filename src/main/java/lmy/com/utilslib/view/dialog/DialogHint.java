package lmy.com.utilslib.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lmy.com.utilslib.R;

/**
 * Written from its callers (the original class is missing from the tree): a hint dialog with a
 * message, an OK button and a cancel button. Like every CommonDialog it shows itself when built.
 * The cancel button is hidden until setCancel is called. Either button closes the dialog and then
 * tells its listener, if one is set.
 */
public class DialogHint extends CommonDialog {

    TextView dialogHintContent;
    TextView dialogHintOk;
    TextView dialogHintClear;

    // No initializers here: CommonDialog's constructor binds the views before this class's field
    // initializers would run.
    private OnDialogHitOkListener okListener;
    private OnDialogHitCancelListener cancelListener;

    public DialogHint(Context context) {
        super(context, R.style.HintDialog);
    }

    @Override
    protected int dialogViewLayout() {
        return R.layout.dialog_hint;
    }

    @Override
    protected void bindViewId(View view) {
        ButterKnife.bind(this, view);
    }

    public DialogHint setContent(String content) {
        dialogHintContent.setText(content);
        return this;
    }

    public DialogHint setOk(OnDialogHitOkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    /**
     * Shows the cancel button; pressing it only closes the dialog.
     */
    public DialogHint setCancel() {
        dialogHintClear.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Shows the cancel button; pressing it closes the dialog and tells the listener.
     */
    public DialogHint setCancel(OnDialogHitCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return setCancel();
    }

    void onViewClicked(View view) {
        dismiss();
        int id = view.getId();
        if (id == R.id.dialog_hint_ok) {
            if (okListener != null) {
                okListener.onOk();
            }
        } else if (id == R.id.dialog_hint_clear) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        }
    }

    public interface OnDialogHitOkListener {
        void onOk();
    }

    public interface OnDialogHitCancelListener {
        void onCancel();
    }
}
