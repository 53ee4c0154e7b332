/*
 * Glide bitmap transformation for avatars: it crops the centre square of the decoded image and
 * paints it as a circle on a new square bitmap. transform passes straight to circleCrop, and getId
 * gives Glide a fixed key for this transformation in its cache.
 */
package lmy.com.utilslib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Missing from the first commit; written from its callers.
 * <pre>
 *     desc  : Glide圆形变换（头像）：取中间的正方形，画成圆形
 * </pre>
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result's side is always the source's shorter
        // side.
        return circleCrop(pool, toTransform);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        int size = Math.min(source.getWidth(), source.getHeight());
        // Centred offset: for 300x400, size is 300, x is 0 and y is 50.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the squared bitmap from the canvas origin, which lines up with the
        // circle drawn below.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // A centre and radius of half the side make the circle touch all four edges of the square.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // Every instance returns the same key, so Glide treats cached results from any instance as
        // interchangeable.
        return getClass().getName();
    }
}
