/*
 * Links NickNameActivity to its layout: it assigns the edit field and both images, and wires a
 * debounced click on the clear image to clearClick. unbind can run once; it nulls the target and
 * the fields and removes the one listener.
 */
package com.vallerex.network.child.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallerex.network.child.R;

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity target;

    /**
     * The clear image, kept so unbind can detach its listener.
     */
    private View view2131493814;

    @UiThread
    public NickNameActivity_ViewBinding(NickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
        this.target = target;

        View view;
        target.nickNameEdt = Utils.findRequiredViewAsType(source, R.id.nick_name_amend_edt, "field 'nickNameEdt'", EditText.class);
        // Found once because the view is both the nickNameClear field and the clearClick target.
        view = Utils.findRequiredView(source, R.id.nick_name_clear_img, "field 'nickNameClear' and method 'clearClick'");
        target.nickNameClear = Utils.castView(view, R.id.nick_name_clear_img, "field 'nickNameClear'", ImageView.class);
        view2131493814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearClick();
            }
        });
        target.mImgWeChat = Utils.findRequiredViewAsType(source, R.id.mImgWeChat, "field 'mImgWeChat'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NickNameActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nickNameEdt = null;
        target.nickNameClear = null;
        target.mImgWeChat = null;

        view2131493814.setOnClickListener(null);
        view2131493814 = null;
    }
}
