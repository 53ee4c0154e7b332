package lmy.com.utilslib.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Written from its callers (the original class is missing from the tree): the vertical
 * LinearLayoutManager the lists use; a RecyclerView with wrap_content height under it is as tall
 * as its items.
 */
public class WrapContentLinearLayoutManger extends LinearLayoutManager {

    public WrapContentLinearLayoutManger(Context context) {
        super(context);
    }
}
