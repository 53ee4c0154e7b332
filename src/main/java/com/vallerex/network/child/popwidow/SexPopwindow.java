/*
 * Shows a full-screen dimmed popup with two mutually exclusive option buttons and records the
 * chosen label in sexName. Confirm passes that label to the listener and dismisses; cancel
 * dismisses without reporting anything. Construction inflates child_sex_pop and binds its buttons
 * through ButterKnife before initPopwindow runs, so the bound fields are already set when it reads
 * them.
 */
package com.vallerex.network.child.popwidow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.vallerex.network.child.R;

public class SexPopwindow extends PopupWindow {
    private Context context;
    private OnSexListener onSexListener;
    /**
     * The default equals the first button's label, which initPopwindow also marks as selected.
     * Text, selection and reported value therefore agree before any tap.
     */
    String sexName = "男";
    @BindView(R.id.btn_sex_cancel)
    TextView btnSexCancel;
    @BindView(R.id.btn_sex_sure)
    TextView btnSexSure;
    @BindView(R.id.btn_sex_man)
    TextView btnSexMan;
    @BindView(R.id.btn_sex_woman)
    TextView btnSexWoman;
    Unbinder unbinder;

    public SexPopwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.child_sex_pop, null);
        unbinder=ButterKnife.bind(this,view);
        setContentView(view);
        initPopwindow();
    }

    private void initPopwindow() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Because context is cast to Activity below, any non-Activity context throws
        // ClassCastException.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Anchors on the activity's decor view and shows at once; width and height fill the window
        // with a dimmed backdrop.
        showAtLocation(((Activity) context).getWindow().getDecorView(),Gravity.BOTTOM,0,0);
        btnSexMan.setText("男");
        btnSexWoman.setText("女");
        btnSexMan.setSelected(true);
        btnSexWoman.setSelected(false);
    }

    /**
     * Each option handler sets sexName and updates both selected states together, so exactly one
     * button stays selected.
     */
    @OnClick(R.id.btn_sex_man)
    void btnManClick(){
        sexName="男";
        btnSexMan.setSelected(true);
        btnSexWoman.setSelected(false);
    }

    @OnClick(R.id.btn_sex_woman)
    void btnWomanClick(){
        sexName="女";
        btnSexMan.setSelected(false);
        btnSexWoman.setSelected(true);
    }

    @OnClick(R.id.btn_sex_sure)
    void btnSureClick(){
        // The listener is optional. The popup is already showing when the constructor returns, so
        // a listener set afterwards still receives the confirm.
        if (onSexListener!=null){
            onSexListener.onSexClick(sexName);
        }
        dismiss();
    }

    @OnClick(R.id.btn_sex_cancel)
    void btnCancelClick(){
        dismiss();
    }

    public void setSexListener(OnSexListener onSexListener){
        this.onSexListener=onSexListener;
    }

    public interface OnSexListener{
        void onSexClick(String sexName);
    }

}
