/*
 * Base dialog that builds, sizes and shows itself while it is being constructed. The constructor
 * inflates the subclass layout and hands the view to the subclass for binding. It then sets the
 * view as content, applies gravity and size from overridable hooks, and shows the dialog unless
 * the host activity is finishing or destroyed. A hook that returns 0 falls back to full width or
 * wrapped height.
 */
package lmy.com.utilslib.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class CommonDialog extends Dialog {


    protected final Context mContext;


    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // This runs inside the constructor, before subclass field initializers. Fields assigned in
        // bindViewId keep their values only if the subclass declares them without an initializer.
        initDialog(context);
    }

    /**
     * 初始化dialog，并设置布局，绑定id
     *
     * @param context 上下文
     */
    private void initDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(dialogViewLayout(), null);
        bindViewId(view);
        setContentView(view);
        getDialogWidow();
    }

    /**
     * 获取window对象
     */
    protected void getDialogWidow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(grainyType());
            window.setLayout(dialogWidth() == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogWidth()
                    , dialogHeight() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dialogHeight());
            // Precondition: the context must be an Activity, or this cast throws
            // ClassCastException.
            Activity activity = ((Activity) mContext);
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            showDialog();
        }
    }

    /**
     * 显示dialog
     */
    protected void showDialog() {
        show();
    }

    /**
     * 布局存放内容
     */
    protected abstract int dialogViewLayout();


    /**
     * 布局加载后将view交给子类，由子类绑定控件
     */
    protected abstract void bindViewId(View view);


    /**
     * 设置dialog的重力位置。默认不指定
     */
    protected int grainyType() {
        return Gravity.NO_GRAVITY;
    }

    /**
     * 设置dialog的宽度。
     */
    protected int dialogWidth() {
        return 0;
    }

    /**
     * 设置dialog的高度
     */
    protected int dialogHeight() {
        return 0;
    }



}
