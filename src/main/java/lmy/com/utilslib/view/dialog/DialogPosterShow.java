/*
 * Poster dialog built on CommonDialog, so it is shown as soon as it is constructed. The close
 * control dismisses it. showImage loads the poster with Glide at 260 by 360 dp converted to
 * pixels. A tap on the poster then opens the link through the web view route and dismisses the
 * dialog, but only when the link is non-empty.
 */
package lmy.com.utilslib.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import lmy.com.utilslib.R;
import lmy.com.utilslib.utils.Utils;

public class DialogPosterShow extends CommonDialog {


    /**
     * Assigned in bindViewId during the super constructor; it has no initializer, so that value is
     * kept.
     */
    private ImageView posterImage;


    public DialogPosterShow(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected int dialogViewLayout() {
        return R.layout.dialog_poster;
    }

    @Override
    protected void bindViewId(View view) {
        posterImage = view.findViewById(R.id.poster_image);
        ImageView deleteClick = view.findViewById(R.id.poster_delete_click);
        deleteClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public void showImage(String imageUrl,String likUrl){
        Glide.with(mContext).load(imageUrl).override(Utils.dip2px(260),Utils.dip2px(360)).thumbnail(1).into(posterImage);
        posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(likUrl)) {
                    ARouter.getInstance().build("/app/web/view").withString("pagerUrl", likUrl).navigation();
                    dismiss();
                }
            }
        });
    }

}
