package lmy.com.utilslib.huselist;

import android.content.Context;

/**
 * 房源列表图片的Glide圆角变换：the shared one of lmy.com.utilslib.utils, under the name this package uses.
 */
public class GlideRoundTransform extends lmy.com.utilslib.utils.GlideRoundTransform {

    public GlideRoundTransform(Context context) {
        super(context);
    }

    public GlideRoundTransform(Context context, int dp) {
        super(context, dp);
    }
}
