package zalverio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telletra.housemodel.R;

import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Missing from the first commit; written from its committed _ViewBinding and its callers
 * (bravario's OldHouseFragment / RentHouseFragment, ZalveRioHouseListActivity, and
 * BianJiZalveRioActivity, whose result it reads).
 * Portrait poster of one second-hand or rent listing: the template picture ("url") as background,
 * the listing's picture ("logourl"), name, total price with its unit ("totalPrice", "uini"), room
 * type, area and selling points ("tags"), the broker's company, name and phone. The right title
 * opens BianJiZalveRioActivity to edit the texts, which come back under result code 9999; the share
 * text shares the poster area (rlZalveRio) as a picture.
 */
public class OldAndRentZalveRioShuZheActivity extends MyBaseActivity {

    /**
     * Request code of the edit screen; it answers with result code 9999.
     */
    private static final int EDIT_REQUEST = 9998;
    private static final int EDIT_RESULT = 9999;

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvcompanyname;
    TextView tvHouseName;
    TextView tvAllprice;
    TextView tvTypeName;
    TextView tvarea;
    TextView tvDanWei;
    ImageView ivType;
    ImageView ivBg;
    ImageView ivHouse;
    TextView tvUserName;
    TextView tvUserPhone;
    ImageView ivErWeiMa;
    TextView posterShareTv;
    TextView tvtags;
    RelativeLayout rlZalveRio;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shengchenghaibao_shuzhe;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText(textOf(getIntent().getStringExtra("类型")) + "海报");
        tvRight.setText("编辑");
        posterShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePoster();
            }
        });
    }

    @Override
    public void intData() {
        Glide.with(this).load(getIntent().getStringExtra("url")).into(ivBg);
        Glide.with(this).load(getIntent().getStringExtra("logourl")).into(ivHouse);
        tvHouseName.setText(textOf(getIntent().getStringExtra("name")));
        tvAllprice.setText(textOf(getIntent().getStringExtra("totalPrice")));
        tvDanWei.setText(textOf(getIntent().getStringExtra("uini")));
        tvTypeName.setText(textOf(getIntent().getStringExtra("roomType")));
        tvarea.setText(textOf(getIntent().getStringExtra("area")));
        tvtags.setText(textOf(getIntent().getStringExtra("tags")).replace("-", " "));
        tvcompanyname.setText(SPUtils.getCompanyName());
        tvUserName.setText(SPUtils.getUserName());
        tvUserPhone.setText(SPUtils.getPhone());
    }

    public void onImgBackClicked() {
        finish();
    }

    /**
     * Edit: opens the edit screen filled with the texts the poster shows now.
     */
    public void onTvTitleClicked() {
        Intent intent = new Intent(this, BianJiZalveRioActivity.class);
        intent.putExtra("tvDanWei", tvDanWei.getText().toString());
        intent.putExtra("price", tvAllprice.getText().toString());
        intent.putExtra("housename", tvHouseName.getText().toString());
        intent.putExtra("housetypename", tvTypeName.getText().toString());
        intent.putExtra("area", tvarea.getText().toString());
        intent.putExtra("maidian", tvtags.getText().toString());
        intent.putExtra("renyuan", tvUserName.getText().toString());
        startActivityForResult(intent, EDIT_REQUEST);
    }

    /**
     * Shares the poster area as a picture.
     */
    private void sharePoster() {
        if (rlZalveRio.getWidth() == 0 || rlZalveRio.getHeight() == 0) {
            ToastUtils.showShortToast("海报还未生成");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(rlZalveRio.getWidth(), rlZalveRio.getHeight(), Bitmap.Config.ARGB_8888);
        rlZalveRio.draw(new Canvas(bitmap));
        new PublicShareAction(this).sharePicBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_REQUEST && resultCode == EDIT_RESULT && data != null) {
            tvAllprice.setText(textOf(data.getStringExtra("totalPrice")));
            tvarea.setText(textOf(data.getStringExtra("area")));
            tvHouseName.setText(textOf(data.getStringExtra("name")));
            tvTypeName.setText(textOf(data.getStringExtra("roomType")));
            tvtags.setText(textOf(data.getStringExtra("maidian")));
            tvUserName.setText(textOf(data.getStringExtra("renyuan")));
        }
    }

    static String textOf(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
