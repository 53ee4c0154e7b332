package lmy.com.utilslib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Written from its callers (the original class is missing from the tree): a TextView whose text is
 * drawn turned about its centre, used as a slanted stamp over a picture (e.g. a verification
 * note on an uploaded licence).
 */
public class RotateTextView extends AppCompatTextView {

    /**
     * Counter-clockwise slant of the text, in degrees.
     */
    private static final float DEGREES = -45f;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
