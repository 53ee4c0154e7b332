/*
 * Shows images full screen in a dialog that opens as soon as an instance is constructed. The
 * single-URL constructor adds a zoomable touch image view to a frame and shows the dialog. It then
 * loads the URL as a bitmap with Glide: the progress bar appears when loading starts and is hidden
 * once the bitmap is set. The list constructor instead gives a pager a PhotoBigPagerAdapter built
 * from the list and opens it at the given position.
 */
package lmy.com.utilslib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

import lmy.com.utilslib.R;
import lmy.com.utilslib.adapter.PhotoBigPagerAdapter;

public class DialogBigImage {

    private final Context mContext;
    /**
     * Only the list constructor assigns this, and setBigAdapter reads it.
     */
    private PreviewViewPager queryImageFf;

    public DialogBigImage(Context context, String imageUrl) {
        this.mContext = context;
        Dialog mDialog = new Dialog(mContext, R.style.Dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_query_big_image, null);
        // This local shadows the field of the same name, so the field stays null on this path.
        FrameLayout queryImageFf = view.findViewById(R.id.query_image_ff);
        final ProgressBar queryImagePro = view.findViewById(R.id.query_image_pro);
        final ImageViewTouch touchImage = new ImageViewTouch(context, null);
        queryImageFf.addView(touchImage);
        touchImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The dialog is shown only when a window exists, but the image load below starts
            // either way.
            mDialog.show();
        }
        Glide.with(context).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                queryImagePro.setVisibility(View.GONE);
                touchImage.setImageBitmap(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                queryImagePro.setVisibility(View.VISIBLE);
            }
        });
    }

    public DialogBigImage(Context context, List<String> list, int position) {
        this.mContext = context;
        Dialog mDialog = new Dialog(mContext, R.style.Dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_query_image, null);
        queryImageFf = view.findViewById(R.id.photo_look_pager);
        // This must come after the findViewById above, because setBigAdapter uses the field it
        // assigns.
        setBigAdapter(position, list);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDialog.show();
        }


    }

    private void setBigAdapter(int position, List<String> list) {
        PhotoBigPagerAdapter bigPagerAdapter = new PhotoBigPagerAdapter(list);
        queryImageFf.setAdapter(bigPagerAdapter);
        queryImageFf.setCurrentItem(position);
    }

}
