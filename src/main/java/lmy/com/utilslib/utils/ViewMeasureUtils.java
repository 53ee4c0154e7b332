/*
 * Lazily created singleton with two helpers for a given view: reading its height, measuring it by
 * content when it has not been laid out yet, and writing a width and height into its layout
 * params.
 */
package lmy.com.utilslib.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : 控件测量与尺寸设置
 * </pre>
 */
public class ViewMeasureUtils {

    private static ViewMeasureUtils instance;

    private ViewMeasureUtils() {
    }

    public static synchronized ViewMeasureUtils getInstance() {
        if (instance == null) {
            instance = new ViewMeasureUtils();
        }
        return instance;
    }

    /**
     * 控件高度（px）：已布局时取实际高度，还没布局时按内容测量
     */
    public int getViewHeight(View view) {
        // A height of 0 means the view is not laid out yet or is empty, so it falls through to
        // measuring.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        // UNSPECIFIED lets the view take its content size on both axes.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * 设置控件宽高（px）；传 0 的一边保持原样
     */
    public void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without a parent may have no params; wrap_content covers any side left unset.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Values of 0 or below, including MATCH_PARENT (-1) and WRAP_CONTENT (-2), leave that side
        // as it was.
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
