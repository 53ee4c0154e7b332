/*
 * Binds the views of a house-list layout to the fields of an OldHouseListFragment and routes
 * clicks on seven of them to the fragment's handlers. The constructor looks up each required view
 * inside the given root, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps a private reference, so that unbind can later detach that view's
 * listener. unbind is meant to run once after construction: it clears every bound field, removes
 * the seven listeners and drops the target, and a second call throws.
 */
package fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.housemodel.R;

public class OldHouseListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and unbind's null check relies on that to reject a second call.
     */
    private OldHouseListFragment target;

    /**
     * Each of these seven fields keeps a view that got a click listener in the constructor, so
     * unbind can reset that listener to null.
     */
    private View view2131493933;
    private View view2131493965;
    private View view2131493962;
    private View view2131493935;
    private View view2131493970;
    private View view2131493954;
    private View view2131493953;

    /**
     * Every lookup is required, so a view missing from the layout or of the wrong type fails here
     * with an error that names the quoted field, rather than leaving a null field for the fragment
     * to trip over later.
     */
    @UiThread
    public OldHouseListFragment_ViewBinding(final OldHouseListFragment target, View source) {
        this.target = target;

        View view;
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.house_manage_title_rl, "field 'mRlTitle'", RelativeLayout.class);
        // The view is fetched once and then cast, so the same instance serves as both the typed
        // field and the holder of the listener.
        view = Utils.findRequiredView(source, R.id.house_manage_back_img, "field 'mImgBack' and method 'otherClickListener'");
        target.mImgBack = Utils.castView(view, R.id.house_manage_back_img, "field 'mImgBack'", ImageView.class);
        view2131493933 = view;
        // The anonymous listener captures the final target and forwards the clicked view, so
        // otherClickListener can branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherClickListener(p0);
            }
        });
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.house_manage_screen_et, "field 'mEditText'", EditText.class);
        target.mImgClear = Utils.findRequiredViewAsType(source, R.id.house_manage_screen_clear_img, "field 'mImgClear'", ImageView.class);
        target.mImgSort = Utils.findRequiredViewAsType(source, R.id.house_manage_house_list_sort_img, "field 'mImgSort'", ImageView.class);
        // All four tab containers forward to the single tabListener, which tells them apart only
        // by view id.
        view = Utils.findRequiredView(source, R.id.house_manage_promote_ll, "field 'mLlPromote' and method 'tabListener'");
        target.mLlPromote = Utils.castView(view, R.id.house_manage_promote_ll, "field 'mLlPromote'", LinearLayout.class);
        view2131493965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabListener(p0);
            }
        });
        target.mTvPromote = Utils.findRequiredViewAsType(source, R.id.house_manage_promote_tv, "field 'mTvPromote'", TextView.class);
        // The underline view is kept as a plain View, so no cast is needed.
        target.mViewPromote = Utils.findRequiredView(source, R.id.house_manage_promote_line, "field 'mViewPromote'");
        view = Utils.findRequiredView(source, R.id.house_manage_mine_ll, "field 'mLlMine' and method 'tabListener'");
        target.mLlMine = Utils.castView(view, R.id.house_manage_mine_ll, "field 'mLlMine'", LinearLayout.class);
        view2131493962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabListener(p0);
            }
        });
        target.mTvMine = Utils.findRequiredViewAsType(source, R.id.house_manage_mine_tv, "field 'mTvMine'", TextView.class);
        target.mViewMine = Utils.findRequiredView(source, R.id.house_manage_mine_line, "field 'mViewMine'");
        view = Utils.findRequiredView(source, R.id.house_manage_company_ll, "field 'mLlCompany' and method 'tabListener'");
        target.mLlCompany = Utils.castView(view, R.id.house_manage_company_ll, "field 'mLlCompany'", LinearLayout.class);
        view2131493935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabListener(p0);
            }
        });
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.house_manage_company_tv, "field 'mTvCompany'", TextView.class);
        target.mViewCompany = Utils.findRequiredView(source, R.id.house_manage_company_line, "field 'mViewCompany'");
        view = Utils.findRequiredView(source, R.id.house_manage_teawork_ll, "field 'mLlTeaWork' and method 'tabListener'");
        target.mLlTeaWork = Utils.castView(view, R.id.house_manage_teawork_ll, "field 'mLlTeaWork'", LinearLayout.class);
        view2131493970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tabListener(p0);
            }
        });
        target.mTvTeaWork = Utils.findRequiredViewAsType(source, R.id.house_manage_teawork_tv, "field 'mTvTeaWork'", TextView.class);
        target.mViewTeaWork = Utils.findRequiredView(source, R.id.house_manage_teawork_line, "field 'mViewTeaWork'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.house_manage_house_swipe_ref, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_manage_house_list_rv, "field 'mRecyclerView'", RecyclerView.class);
        // The refresh and add buttons share otherClickListener with the back image.
        view = Utils.findRequiredView(source, R.id.house_manage_house_one_button_refresh, "field 'mTvOnButtonRefresh' and method 'otherClickListener'");
        target.mTvOnButtonRefresh = Utils.castView(view, R.id.house_manage_house_one_button_refresh, "field 'mTvOnButtonRefresh'", TextView.class);
        view2131493954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.house_manage_house_one_button_add, "field 'mTvOnButtonAdd' and method 'otherClickListener'");
        target.mTvOnButtonAdd = Utils.castView(view, R.id.house_manage_house_one_button_add, "field 'mTvOnButtonAdd'", TextView.class);
        view2131493953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherClickListener(p0);
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is cleared before anything else, so any
        // later call finds null and throws.
        OldHouseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields on the fragment stops it from holding views of a layout that is
        // being discarded.
        target.mRlTitle = null;
        target.mImgBack = null;
        target.mEditText = null;
        target.mImgClear = null;
        target.mImgSort = null;
        target.mLlPromote = null;
        target.mTvPromote = null;
        target.mViewPromote = null;
        target.mLlMine = null;
        target.mTvMine = null;
        target.mViewMine = null;
        target.mLlCompany = null;
        target.mTvCompany = null;
        target.mViewCompany = null;
        target.mLlTeaWork = null;
        target.mTvTeaWork = null;
        target.mViewTeaWork = null;
        target.swipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvOnButtonRefresh = null;
        target.mTvOnButtonAdd = null;
        target.iv = null;

        // Each listener must be detached because its anonymous class captures the target, and the
        // view would otherwise keep the fragment reachable.
        view2131493933.setOnClickListener(null);
        view2131493933 = null;
        view2131493965.setOnClickListener(null);
        view2131493965 = null;
        view2131493962.setOnClickListener(null);
        view2131493962 = null;
        view2131493935.setOnClickListener(null);
        view2131493935 = null;
        view2131493970.setOnClickListener(null);
        view2131493970 = null;
        view2131493954.setOnClickListener(null);
        view2131493954 = null;
        view2131493953.setOnClickListener(null);
        view2131493953 = null;
    }
}
