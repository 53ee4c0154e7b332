package lmy.com.utilslib.view.tag;

import android.view.View;

import java.util.List;

/**
 * Written from its callers (the original class is missing from the tree): supplies the tags of a
 * {@link TagFlowLayout}, one view per item of its list.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        this.mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Builds the tag view of one item; TagFlowLayout calls this one.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * The overload for a plain text; TagFlowLayout does not call it. The callers override it.
     */
    public View getView(FlowLayout parent, int position, String text) {
        return null;
    }
}
