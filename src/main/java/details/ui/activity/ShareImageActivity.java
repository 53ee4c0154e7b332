package details.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.model_housing_details.R;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.listener.PublicShareAction;

/**
 * Missing from the first commit; written from its caller (InviteFindActivity, route
 * /details/share_image with the poster's picture "backImg" and the broker's QR picture "codeImg").
 * The invitation picture: the poster with the QR picture on it, shared as one picture through
 * the share sheet.
 */
@Route(path = "/details/share_image")
public class ShareImageActivity extends BaseActivity implements View.OnClickListener {

    private View shareArea;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_share_image;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        shareArea = findViewById(R.id.share_image_area);
        findViewById(R.id.share_image_back_img).setOnClickListener(this);
        findViewById(R.id.share_image_share_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Glide.with(this).load(getIntent().getStringExtra("backImg")).centerCrop()
                .into((ImageView) findViewById(R.id.share_image_back));
        Glide.with(this).load(getIntent().getStringExtra("codeImg"))
                .into((ImageView) findViewById(R.id.share_image_code));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.share_image_back_img) {
            finish();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(shareArea.getWidth(), shareArea.getHeight(), Bitmap.Config.ARGB_8888);
            shareArea.draw(new Canvas(bitmap));
            new PublicShareAction(mContext).sharePicBitmap(bitmap);
        }
    }
}
