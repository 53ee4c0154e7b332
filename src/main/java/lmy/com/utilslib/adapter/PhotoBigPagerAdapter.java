/*
 * Pages through a list of image addresses, one zoomable image per page, loading each with Glide as
 * a bitmap while a progress bar is visible. instantiateItem inflates dialog_view_pager_photo, adds
 * it to the container and returns the view itself as the page key. isViewFromObject therefore
 * compares by identity, and destroyItem removes that same view. The list is read on each getCount
 * and instantiateItem call.
 */
package lmy.com.utilslib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

import lmy.com.utilslib.R;

public class PhotoBigPagerAdapter extends PagerAdapter {

    /**
     * Holds the list reference passed in, with no copy, so getCount reports its current size.
     */
    private final List<String> imagerList;

    public PhotoBigPagerAdapter(List<String> list) {
        this.imagerList = list;
    }


    @Override
    public int getCount() {
        return imagerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null root, so the page joins the container only through the addView call
        // below.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.dialog_view_pager_photo, null);

        ImageViewTouch imageViewTouch = itemView.findViewById(R.id.image_zoom);
        ProgressBar queryImagePro = itemView.findViewById(R.id.query_image_pro);
        imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        Context context = container.getContext();
        if (context != null) {
            // thumbnail(0.1f) also requests a copy at a tenth of the target size, so a low
            // resolution image can appear before the full bitmap; both results go to the same
            // target.
            Glide.with(context)
                    .load(imagerList.get(position))
                    .asBitmap()
                    .thumbnail(0.1f)
                    .into(new SimpleTarget<Bitmap>() {
                        // Can run for the thumbnail and again for the full image; each call hides
                        // the progress bar and shows the newer bitmap.
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (queryImagePro != null) {
                                queryImagePro.setVisibility(View.GONE);
                            }
                            imageViewTouch.setImageBitmap(resource);
                        }

                        // Runs when the request begins, before any bitmap arrives, and shows the
                        // progress bar.
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (queryImagePro != null) {
                                queryImagePro.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }


        // PagerAdapter expects instantiateItem to add the page to the container itself before
        // returning its key.
        container.addView(itemView);
        return itemView;


    }
}
