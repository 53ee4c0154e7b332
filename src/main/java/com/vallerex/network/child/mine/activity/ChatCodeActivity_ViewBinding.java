/*
 * Binds ChatCodeActivity's ID field, clear icon and WeChat image from a view tree; clicks on the
 * icon call clearClick and clicks on the image call uploadWeChat. Everything set here is cleared
 * by unbind, which may run only once.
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

public class ChatCodeActivity_ViewBinding implements Unbinder {
  private ChatCodeActivity target;

  private View nickNameClearView;

  private View weChatImgView;

  @UiThread
  public ChatCodeActivity_ViewBinding(ChatCodeActivity target) {
    // Without an explicit root, lookups use the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatCodeActivity_ViewBinding(final ChatCodeActivity target, View source) {
    this.target = target;

    View view;
    target.nickNameEdt = Utils.findRequiredViewAsType(source, R.id.nick_name_amend_edt, "field 'nickNameEdt'", EditText.class);
    // Each clickable view is found once and used both as a field and as the click source; a
    // missing view throws at once.
    view = Utils.findRequiredView(source, R.id.nick_name_clear_img, "field 'nickNameClear' and method 'clearClick'");
    target.nickNameClear = Utils.castView(view, R.id.nick_name_clear_img, "field 'nickNameClear'", ImageView.class);
    nickNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgWeChat, "field 'mImgWeChat' and method 'uploadWeChat'");
    target.mImgWeChat = Utils.castView(view, R.id.mImgWeChat, "field 'mImgWeChat'", ImageView.class);
    weChatImgView = view;
    // Debouncing drops taps that arrive before the first one is handled, so a quick double tap
    // does not open the picture dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadWeChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameEdt = null;
    target.nickNameClear = null;
    target.mImgWeChat = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    nickNameClearView.setOnClickListener(null);
    nickNameClearView = null;
    weChatImgView.setOnClickListener(null);
    weChatImgView = null;
  }
}
