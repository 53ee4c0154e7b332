// Stand-in for SmartRefreshLayout 1.1.x's SmartRefreshLayout: holds one content view. Pulling
// down far enough while the content is at its top starts a refresh; pulling up far enough while it
// is at its end starts a load-more. The content stays moved aside until finishRefresh() or
// finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private float mDownY;
    // 1 while pulling down, -1 while pulling up, 0 otherwise.
    private int mPull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no srl attributes, such as srlEnableLoadMore, unlike the library, which
     * takes these settings from the layout XML.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * false allows load-more only when the content is longer than the layout.
     */
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * Setting a listener does not turn load-more on in this stub, whereas the library's
     * setOnLoadMoreListener enables it unless load-more was set by hand.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public RefreshState getState() {
        return mState;
    }

    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            settle(RefreshState.None);
        }
    }

    public void finishLoadMore() {
        if (mState == RefreshState.Loading) {
            settle(RefreshState.None);
        }
    }

    private void settle(RefreshState state) {
        mState = state;
        View content = getContent();
        if (content != null) {
            int offset = state == RefreshState.Refreshing ? mTriggerDistance : state == RefreshState.Loading ? -mTriggerDistance : 0;
            content.animate().translationY(offset).setDuration(200).start();
        }
    }

    /**
     * Only the first child counts as content here, whereas the library also takes header and
     * footer views given as children.
     */
    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = getContent();
        if (content == null || mState != RefreshState.None) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPull = 0;
                // Kept even when no child takes the press, so that the pull that may follow
                // reaches this layout.
                super.dispatchTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (mPull == 0) {
                    if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) {
                        mPull = 1;
                    } else if (dy < -mTouchSlop && mEnableLoadMore && !content.canScrollVertically(1)
                            && (mEnableLoadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
                        mPull = -1;
                    }
                    if (mPull != 0) {
                        // The pull is ours from here on: the content's own gesture is cancelled.
                        mDownY = event.getY();
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                } else {
                    content.setTranslationY(mPull > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    boolean far = event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(content.getTranslationY()) >= mTriggerDistance;
                    int pull = mPull;
                    mPull = 0;
                    if (!far) {
                        settle(RefreshState.None);
                    } else if (pull > 0) {
                        settle(RefreshState.Refreshing);
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh(this);
                        }
                    } else {
                        settle(RefreshState.Loading);
                        if (mLoadMoreListener != null) {
                            mLoadMoreListener.onLoadMore(this);
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
