// Stand-in for DiscreteScrollView's DSVOrientation: the direction the items scroll in.
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;

public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
