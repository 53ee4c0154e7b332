// Stand-in for DiscreteScrollView: a RecyclerView whose items snap to the centre one at a time
// (PagerSnapHelper), that reports the item that settles in the centre and can scale items by their
// distance from it.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> mListeners = new ArrayList<>();
    private ScaleTransformer mTransformer;
    private int mCurrent = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items are laid out by a LinearLayoutManager, where DiscreteScrollView uses a layout
        // manager of its own. Setting any other layout manager here breaks the casts in
        // setOrientation and transformItems.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        mSnapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        ((LinearLayoutManager) getLayoutManager()).setOrientation(orientation.recyclerOrientation);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        mListeners.add(listener);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        mTransformer = transformer;
        transformItems();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mCurrent = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            reportCurrentItem();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            // Reported after the layout pass, as listeners may change other views.
            post(this::reportCurrentItem);
        }
    }

    private void transformItems() {
        if (mTransformer == null) {
            return;
        }
        boolean horizontal = ((LinearLayoutManager) getLayoutManager()).getOrientation() == HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            mTransformer.transformItem(child, size == 0 ? 0 : (childCenter - center) / size);
        }
    }

    @SuppressWarnings("unchecked")
    private void reportCurrentItem() {
        View centre = mSnapHelper.findSnapView(getLayoutManager());
        if (centre == null) {
            return;
        }
        int position = getChildAdapterPosition(centre);
        if (position != NO_POSITION && position != mCurrent) {
            mCurrent = position;
            ViewHolder holder = getChildViewHolder(centre);
            for (OnItemChangedListener listener : new ArrayList<>(mListeners)) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }
}
