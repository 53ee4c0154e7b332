/*
 * Loads each banner image with Glide into the ImageView the banner library supplies, stretched to
 * fill it and passed through GlideRoundTransform; any exception raised while starting the load is
 * printed and swallowed.
 */
package lmy.com.utilslib.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import lmy.com.utilslib.utils.GlideRoundTransform;

/**
 * 轮播图Glide加载框架
 */

public class GlideImageLoader  extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        try {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).
                    transform(new GlideRoundTransform(context)).
                    thumbnail(1.0f). into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
