/*
 * Renders a building poster from intent extras and the signed-in broker's details, then shares it
 * as an image. init fills the template background, logo, name, room type, area, price, building
 * type, broker name and photo. initData draws a QR code of the share link. share() snapshots the
 * poster area into a bitmap and hands it to PublicShareAction, and generatePosterSuc triggers
 * that. Optional lines are hidden when their extra is empty.
 */
package details.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import details.presenter.GeneratePosterPresenter;
import details.view.GeneratePosterView;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.utils.QRCodeUtil;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its committed _ViewBinding, its caller
 * (PosterTemplateActivity, route /details/poster/generate) and GeneratePosterView.
 * Building poster: the picked template ("logoBg") behind the building's logo ("logo"), name, room
 * type, area, price and building type ("type"), the broker's photo and name, and a QR code of the
 * building's share link ("url"). Each line without a value is hidden. The share text shares the
 * poster area (share_img) as a picture.
 */
@Route(path = "/details/poster/generate")
public class GeneratePosterActivity extends BaseMvpTitleActivity<GeneratePosterView, GeneratePosterPresenter<GeneratePosterView>> implements GeneratePosterView {

    /**
     * These views are read in init and share, so they must be set before init runs.
     */
    ImageView logoImg;
    ImageView logoBgImg;
    LinearLayout logoLy;
    LinearLayout shareLy;
    CircleImageView userPhoto;
    TextView userName;
    TextView buildingName;
    TextView houseTyepName;
    TextView houseAreaName;
    TextView housePriceName;
    TextView houseBrightName;
    ImageView qrCodeImg;
    LinearLayout houseTypeLy;
    LinearLayout housePriceLy;
    LinearLayout houseAreaLy;

    /**
     * Created in initTitleBar. Unlike in the scheme screen, nothing here releases it.
     */
    private ImmersionBar immersionBar;

    @Override
    protected GeneratePosterPresenter<GeneratePosterView> createPresent() {
        return new GeneratePosterPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_generate_poster;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        setTitleText("生成海报");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The template background is always loaded, even if the extra is empty.
        Glide.with(this).load(getIntents("logoBg")).into(logoBgImg);
        String logo = getIntents("logo");
        // Without a logo URL the whole logo row is hidden, not just left blank.
        if (TextUtils.isEmpty(logo)) {
            logoLy.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(logo).into(logoImg);
        }
        buildingName.setText(textOf(getIntents("name")));
        // Room type, area and price each hide their whole row when empty. See showLine.
        showLine(houseTypeLy, houseTyepName, getIntents("roomType"));
        showLine(houseAreaLy, houseAreaName, getIntents("area"));
        showLine(housePriceLy, housePriceName, getIntents("price"));
        // Hyphens in the building type become spaces, e.g. "A-B" shows as "A B". textOf keeps a
        // missing type from throwing on replace.
        houseBrightName.setText(textOf(getIntents("type")).replace("-", " "));
        userName.setText(SPUtils.getUserName());
        // The broker's photo is loaded only when one is stored. Otherwise the view keeps its
        // layout default.
        if (!TextUtils.isEmpty(SPUtils.getUserIcon())) {
            Glide.with(this).load(SPUtils.getUserIcon()).dontAnimate().into(userPhoto);
        }
    }

    @Override
    protected void initData() {
        String url = getIntents("url");
        if (!TextUtils.isEmpty(url)) {
            // The QR code is a square a quarter of the screen width, e.g. 1080 px wide gives
            // 270×270.
            int size = getResources().getDisplayMetrics().widthPixels / 4;
            Bitmap qrCode = QRCodeUtil.createQRCodeBitmap(url, size, size, "UTF-8", "H", "1",
                    Color.BLACK, Color.WHITE, null, 0F, null);
            // A failed QR generation leaves the image view unchanged instead of setting null.
            if (qrCode != null) {
                qrCodeImg.setImageBitmap(qrCode);
            }
        }
    }

    /**
     * Sets the text null-safe, and hides the row when the value is null or empty.
     */
    private void showLine(LinearLayout line, TextView textView, String value) {
        textView.setText(textOf(value));
        line.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps null to "" so setText and replace never see null.
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Share: the poster area as a picture.
     */
    public void share() {
        // A zero size means the poster has not been laid out yet, and createBitmap would reject a
        // zero dimension.
        if (shareLy.getWidth() == 0 || shareLy.getHeight() == 0) {
            ToastUtils.showShortToast("海报还未生成");
            return;
        }
        // An ARGB bitmap of the poster's current size; draw renders the view and all its children
        // into it.
        Bitmap bitmap = Bitmap.createBitmap(shareLy.getWidth(), shareLy.getHeight(), Bitmap.Config.ARGB_8888);
        shareLy.draw(new Canvas(bitmap));
        new PublicShareAction(mContext).sharePicBitmap(bitmap);
    }

    /**
     * The poster is ready: it is offered for sharing.
     */
    @Override
    public void generatePosterSuc() {
        // Generation success goes straight to sharing, which still checks that the poster has been
        // laid out.
        share();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter requests bound through this end when the activity is destroyed.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
