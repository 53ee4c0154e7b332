/*
 * Shows a full-screen dimmed popup with two mutually exclusive option buttons and keeps the chosen
 * label in sexName. On confirm it hands that label to the registered listener and then dismisses.
 * The constructor inflates the shared child_sex_pop layout and binds its four buttons through
 * ButterKnife, then shows the popup at once and relabels the two option buttons. Tapping an option
 * only changes the selection; nothing is reported until confirm.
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

public class MaritalPopwidow extends PopupWindow {
    private Context context;
    private OnMaritalListener onMaritalListener;
    /**
     * Current choice. It starts equal to the first button's label, so confirming without a tap
     * reports that label.
     */
    String sexName = "已婚";
    @BindView(R.id.btn_sex_cancel)
    TextView btnSexCancel;
    @BindView(R.id.btn_sex_sure)
    TextView btnSexSure;
    @BindView(R.id.btn_sex_man)
    TextView btnSexMan;
    @BindView(R.id.btn_sex_woman)
    TextView btnSexWoman;
    Unbinder unbinder;

    public MaritalPopwidow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.child_sex_pop, null);
        // Must run before initPopwindow, which dereferences the bound buttons.
        unbinder=ButterKnife.bind(this,view);
        setContentView(view);
        initPopwindow();
    }

    private void initPopwindow() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The context is cast to Activity, so any other Context throws ClassCastException. The
        // popup is already visible before setMaritalListener can be called.
        showAtLocation(((Activity) context).getWindow().getDecorView(),Gravity.BOTTOM,0,0);
        btnSexMan.setText("已婚");
        btnSexWoman.setText("未婚");
        btnSexMan.setSelected(true);
        btnSexWoman.setSelected(false);
    }

    @OnClick(R.id.btn_sex_man)
    void btnManClick(){
        sexName="已婚";
        btnSexMan.setSelected(true);
        btnSexWoman.setSelected(false);
    }

    @OnClick(R.id.btn_sex_woman)
    void btnWomanClick(){
        sexName="未婚";
        btnSexMan.setSelected(false);
        btnSexWoman.setSelected(true);
    }

    @OnClick(R.id.btn_sex_sure)
    void btnSureClick(){
        // With no listener set, confirm just dismisses.
        if (onMaritalListener!=null){
            onMaritalListener.OnMaritalListener(sexName);
        }
        dismiss();
    }

    @OnClick(R.id.btn_sex_cancel)
    void btnCancelClick(){
        dismiss();
    }

    public void setMaritalListener(OnMaritalListener onMaritalListener){
        this.onMaritalListener=onMaritalListener;
    }

    public interface OnMaritalListener{
        void OnMaritalListener(String sexName);
    }

}
