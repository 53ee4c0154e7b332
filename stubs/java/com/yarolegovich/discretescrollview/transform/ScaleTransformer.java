// Stand-in for DiscreteScrollView's ScaleTransformer: shrinks items the further they are from the
// centre, down to the minimum scale one item away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    private float mMinScale = 0.8f;

    /**
     * position: the item's distance from the centre in item sizes (0 at the centre).
     */
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - mMinScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer mTransformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            mTransformer.mMinScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return mTransformer;
        }
    }
}
