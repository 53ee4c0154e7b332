package zalverio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telletra.housemodel.R;

import de.hdodenhof.circleimageview.CircleImageView;

import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its committed _ViewBinding and its caller
 * (ZalveRioHouseListActivity).
 * New-house poster: the picked template picture ("url") behind the building's logo, name, room
 * type, area, price ("price" + "uini") and selling points ("tags"), with the broker's photo and
 * name. The right title opens BianJiZalveRioActivity to edit the texts, which come back here under
 * result code 9999. The share text shares the poster area (rlrl) as a picture.
 */
public class NewHouseZalveRioActivity extends MyBaseActivity {

    /**
     * Request code of the edit screen; it answers with result code 9999.
     */
    private static final int EDIT_REQUEST = 9998;
    private static final int EDIT_RESULT = 9999;

    ImageView logoImg;
    ImageView logoBgImg;
    LinearLayout logoLy;
    RelativeLayout rlrl;
    CircleImageView userPhoto;
    TextView userName;
    TextView buildingName;
    TextView tvTitle;
    ImageView ivBack;
    TextView houseTyepName;
    TextView houseAreaName;
    TextView housePriceName;
    TextView houseBrightName;
    ImageView qrCodeImg;
    LinearLayout houseTypeLy;
    LinearLayout housePriceLy;
    LinearLayout houseAreaLy;
    TextView tvRight;
    TextView posterShareTv;

    /**
     * Price figure and its unit, kept apart because the poster shows them joined.
     */
    String price;
    String uini;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_house_zalverio;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("海报");
        tvRight.setText("编辑");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void intData() {
        Glide.with(this).load(getIntent().getStringExtra("url")).into(logoBgImg);
        String logo = getIntent().getStringExtra("logourl");
        if (TextUtils.isEmpty(logo)) {
            logoLy.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(logo).into(logoImg);
        }
        buildingName.setText(textOf(getIntent().getStringExtra("name")));
        price = textOf(getIntent().getStringExtra("price"));
        uini = textOf(getIntent().getStringExtra("uini"));
        String tags = textOf(getIntent().getStringExtra("tags"));
        showTexts(textOf(getIntent().getStringExtra("roomType")), textOf(getIntent().getStringExtra("area")),
                tags.replace("-", " "));

        userName.setText(SPUtils.getUserName());
        if (!TextUtils.isEmpty(SPUtils.getUserIcon())) {
            Glide.with(this).load(SPUtils.getUserIcon()).dontAnimate().into(userPhoto);
        }
    }

    /**
     * Fills the room type, area, price and selling-point lines; a line without a value is hidden.
     */
    private void showTexts(String roomType, String area, String bright) {
        houseTyepName.setText(roomType);
        houseTypeLy.setVisibility(TextUtils.isEmpty(roomType) ? View.GONE : View.VISIBLE);
        houseAreaName.setText(area);
        houseAreaLy.setVisibility(TextUtils.isEmpty(area) ? View.GONE : View.VISIBLE);
        housePriceName.setText(price + uini);
        housePriceLy.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
        houseBrightName.setText(bright);
    }

    /**
     * Edit: opens the edit screen filled with the texts the poster shows now.
     */
    public void onTvTitleClicked() {
        Intent intent = new Intent(this, BianJiZalveRioActivity.class);
        intent.putExtra("tvDanWei", uini);
        intent.putExtra("price", price);
        intent.putExtra("housename", buildingName.getText().toString());
        intent.putExtra("housetypename", houseTyepName.getText().toString());
        intent.putExtra("area", houseAreaName.getText().toString());
        intent.putExtra("maidian", houseBrightName.getText().toString());
        intent.putExtra("renyuan", userName.getText().toString());
        startActivityForResult(intent, EDIT_REQUEST);
    }

    /**
     * Share: the poster area as a picture.
     */
    public void onViewClicked() {
        if (rlrl.getWidth() == 0 || rlrl.getHeight() == 0) {
            ToastUtils.showShortToast("海报还未生成");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(rlrl.getWidth(), rlrl.getHeight(), Bitmap.Config.ARGB_8888);
        rlrl.draw(new Canvas(bitmap));
        new PublicShareAction(this).sharePicBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_REQUEST && resultCode == EDIT_RESULT && data != null) {
            buildingName.setText(textOf(data.getStringExtra("name")));
            price = textOf(data.getStringExtra("totalPrice"));
            userName.setText(textOf(data.getStringExtra("renyuan")));
            showTexts(textOf(data.getStringExtra("roomType")), textOf(data.getStringExtra("area")),
                    textOf(data.getStringExtra("maidian")));
        }
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }
}
