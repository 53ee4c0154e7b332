package history;

import android.content.Context;

/**
 * 浏览历史列表图片的Glide圆角变换：the shared one of lmy.com.utilslib.utils, under the name this package uses.
 */
public class GlideRoundTransform extends lmy.com.utilslib.utils.GlideRoundTransform {

    public GlideRoundTransform(Context context) {
        super(context);
    }
}
