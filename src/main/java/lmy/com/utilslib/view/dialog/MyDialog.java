package lmy.com.utilslib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import lmy.com.utilslib.R;

/**
 * Written from its callers (the original class is missing from the tree): a dialog showing the
 * caller's layout, where taps on the listed views go to one OnCenterItemClickListener. A tap
 * closes the dialog.
 */
public class MyDialog extends Dialog implements View.OnClickListener {

    private final int layoutResID;
    private final int[] listenedItems;
    private OnCenterItemClickListener listener;

    /**
     * @param layoutResID   the dialog's content
     * @param listenedItems ids of the views in that layout whose taps go to the listener
     */
    public MyDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.HintDialog);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyDialog dialog, View view);
    }
}
