/*
 * Connects a GroupChatMessageActivity to its chat layout. The constructor finds the message list,
 * refresh layout, input, voice button and quick-phrase views under a root and stores them in the
 * activity's fields, then wires three clickable views to face, useful and defined on the activity.
 * unbind undoes both steps once, nulling the fields and detaching the three listeners.
 */
package com.taltanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltanor.R;
import com.taltanor.audio.widget.AudioRecorderButton;

public class GroupChatMessageActivity_ViewBinding implements Unbinder {
    private GroupChatMessageActivity target;

    /**
     * Only the three clickable views are kept here, so that unbind can remove their listeners.
     */
    private View view2131493523;
    private View view2131494016;
    private View view2131494014;

    @UiThread
    public GroupChatMessageActivity_ViewBinding(GroupChatMessageActivity target) {
        // Searches the whole window by starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupChatMessageActivity_ViewBinding(final GroupChatMessageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is absent under
        // source or the view has another type, so binding fails at once on a layout mismatch.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.msgEd = Utils.findRequiredViewAsType(source, R.id.msg_ed, "field 'msgEd'", EditText.class);
        target.msgSend = Utils.findRequiredViewAsType(source, R.id.msg_send, "field 'msgSend'", TextView.class);
        target.arButton = Utils.findRequiredViewAsType(source, R.id.arButton, "field 'arButton'", AudioRecorderButton.class);
        // chatClickType and msgaddMore are bound as fields only; no click listener is set for them
        // here.
        target.chatClickType = Utils.findRequiredViewAsType(source, R.id.chat_click_type, "field 'chatClickType'", ImageView.class);
        target.msgaddMore = Utils.findRequiredViewAsType(source, R.id.msg_add_more, "field 'msgaddMore'", ImageView.class);
        target.chatReleaseLl = Utils.findRequiredViewAsType(source, R.id.chat_release_ll, "field 'chatReleaseLl'", LinearLayout.class);
        target.usefulExpressionsLl = Utils.findRequiredViewAsType(source, R.id.useful_expressions_ly, "field 'usefulExpressionsLl'", LinearLayout.class);
        target.usefulRecycleView = Utils.findRequiredViewAsType(source, R.id.useful_expressions_rcy, "field 'usefulRecycleView'", RecyclerView.class);
        // The face view gets a listener but no field, so view2131493523 is its only reference in
        // this class.
        view = Utils.findRequiredView(source, R.id.msg_add_face, "method 'face'");
        view2131493523 = view;
        // Debouncing drops clicks that arrive before the re-enable posted by an earlier click has
        // run, so a fast double tap calls face once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.face();
            }
        });
        view = Utils.findRequiredView(source, R.id.useful_expressions_tv, "method 'useful'");
        view2131494014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.useful();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_defined_tv, "method 'defined'");
        view2131494016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.defined();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupChatMessageActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields leaves the activity no references to views from the released
        // layout.
        target.recycleView = null;
        target.swipeRefresh = null;
        target.msgEd = null;
        target.msgSend = null;
        target.arButton = null;
        target.chatClickType = null;
        target.msgaddMore = null;
        target.chatReleaseLl = null;
        target.usefulExpressionsLl = null;
        target.usefulRecycleView = null;

        // Removing each listener before dropping the view keeps a late click from calling into the
        // activity.
        view2131493523.setOnClickListener(null);
        view2131493523 = null;
        view2131494014.setOnClickListener(null);
        view2131494014 = null;
        view2131494016.setOnClickListener(null);
        view2131494016 = null;
    }
}
