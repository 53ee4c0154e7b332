/*
 * Form that submits a house listing for promotion. The user enters a selling point and a
 * description, picks a promotion length in days, optionally chooses cooperation with a commission
 * mode and ratio, then submits. Routed fields arrive from the Intent. Picker dialogs report
 * choices through onBaseWheelSelectListener, which writes them into TextViews. confirmButton reads
 * those TextViews plus the radio-driven isCooperation flag to build a JSON request. The displayed
 * texts are therefore the form state: clearing a TextView undoes a choice, and confirmButton
 * checks and sends exactly what is shown.
 */
package details.ui.activity.house_manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.dialog.BaseListWheelDialog;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/details/house_manage/promote_house")
public class PromoteHouseActivity extends BaseActivity implements BaseListWheelDialog.OnBaseWheelTypeSelect
{

    @BindView(R2.id.promote_house_back_img)
    ImageView mImgBack;
    @BindView(R2.id.promote_house_title_rl)
    RelativeLayout mRlTitle;
    @BindView(R2.id.promote_house_title_et)
    EditText mEtTitle;
    @BindView(R2.id.promote_house_remark_et)
    EditText mEtRemark;
    @BindView(R2.id.promote_house_promote_time_tv)
    TextView mTvPromoteTime;
    @BindView(R2.id.promote_house_set_cooperation_rg)
    RadioGroup mRgSetCoomperation;
    @BindView(R2.id.promote_house_commission_ll)
    LinearLayout mLlHouseCommission;
    @BindView(R2.id.promote_house_commission_tv)
    TextView mTvHouseCommission;
    @BindView(R2.id.promote_house_ratio_ll)
    LinearLayout mLlRatio;
    @BindView(R2.id.promote_house_ratio_tv)
    TextView mTvHouseRatio;
    @BindView(R2.id.promote_house_sure_tv)
    TextView mTvSure;

    /**
     * Option lists backing the three picker dialogs; initData fills them.
     */
    List<String> mListPromoteTime;
    List<String> mListCommissionMoudle;
    List<String> mListRatioMoudle;
    /**
     * Each dialog is created on the first tap of its TextView and reused after that.
     */
    BaseListWheelDialog mPromoteTimeDialog;
    BaseListWheelDialog mCommissionMoudleDialog;
    BaseListWheelDialog mRatioMoudleDialog;
    private ImmersionBar immersionBar;

    // 推广时间
    private String PROMOTE_TIME = "promote_time";
    /**
     * Each tag is passed to its dialog and echoed back as the type argument of
     * onBaseWheelSelectListener; this is how the callback tells the three dialogs apart.
     */
    private String COMMISSION_MOUDLE = "commission_moudle";
    private String RATION_MOUDLE = "ratio_moudle";

    //推广的房源id
    @Autowired
    int id_2;
    /**
     * Filled from the "type" extra and sent back unchanged as the request's type field.
     */
    @Autowired
    int type;
    /**
     * saying and remark prefill the selling-point and description inputs when they are non-empty.
     */
    @Autowired
    String saying;
    @Autowired
    String remark;


    @Override
    protected int getContentView() {
        return R.layout.de_activity_promote_house;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

        // Copies the Intent extras into the @Autowired fields; it must run before saying, remark,
        // id_2 or type are read.
        ARouter.getInstance().inject(this);

        immersionBar = ImmersionBar.with(this);
        // With fitsSystemWindows(false) and a transparent status bar, the layout draws beneath the
        // status bar. The title bar therefore gets a top margin below.
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        // The cast assumes the title bar's parent is a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        // Sets only the top margin, to the status bar height; the left, right and bottom margins
        // are reset to 0.
        layoutParams.setMargins(0, immersionBar.getStatusBarHeight(this), 0, 0);
        mRlTitle.setLayoutParams(layoutParams);

    }

    @Override
    protected void initData() {

        // Promotion lengths in days. The chosen string is shown as-is and sent as the day field,
        // for example "30".
        mListPromoteTime = new ArrayList<>();
        mListPromoteTime.add("7");
        mListPromoteTime.add("15");
        mListPromoteTime.add("30");
        mListPromoteTime.add("45");
        mListPromoteTime.add("60");
        mListPromoteTime.add("75");
        mListPromoteTime.add("90");

        mListCommissionMoudle = new ArrayList<>();
        mListCommissionMoudle.add("各自收取佣金");
        mListCommissionMoudle.add("佣金比例分配");

        mListRatioMoudle = new ArrayList<>();
        // Keeps multiples of 5 from 0 to 100, giving 21 entries: "0", "5", … "100". The % sign is
        // added only when a value is selected.
        for (int i = 0; i < 101; i++) {
            if (i % 5 == 0) {
                mListRatioMoudle.add("" + i);
            }
        }

        mRgSetCoomperation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing cooperation sets isCooperation to 1 and shows the commission row.
                // Choosing no cooperation sets it to 2, hides the row and clears both the
                // commission and ratio texts. Clearing the commission text means the ratio check
                // in confirmButton no longer applies.
                if (checkedId == R.id.promote_house_is_cooperation_rb) {
                    isCooperation = 1;
                    mLlHouseCommission.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.promote_house_no_cooperation_rb) {
                    isCooperation = 2;
                    mLlHouseCommission.setVisibility(View.GONE);
                    mTvHouseRatio.setText("");
                    mTvHouseCommission.setText("");
                }

            }
        });

        // Prefills only when the extra carried text; otherwise the inputs keep their layout
        // contents.
        if (!TextUtils.isEmpty(saying)){
            mEtTitle.setText(saying);
        }
        if (!TextUtils.isEmpty(remark)){
            mEtRemark.setText(remark);
        }

    }



    @OnClick({R2.id.promote_house_back_img, R2.id.promote_house_sure_tv, R2.id.promote_house_promote_time_tv,
            R2.id.promote_house_commission_tv, R2.id.promote_house_ratio_tv})
    public void activityListener(View v) {

        // The back image closes the screen without submitting.
        if (v.getId() == R.id.promote_house_back_img) {
            finish();
        }else if (v.getId() == R.id.promote_house_sure_tv){
            confirmButton();
        } else if (v.getId() == R.id.promote_house_promote_time_tv) {
            // On first tap the dialog is built with this activity as its selection callback. Later
            // taps only show the existing instance.
            if (mPromoteTimeDialog == null) {
                mPromoteTimeDialog = new BaseListWheelDialog(mContext, mListPromoteTime, "推广时间", PROMOTE_TIME);
                mPromoteTimeDialog.setOnBaseWheelTypeSelect(this);
                mPromoteTimeDialog.showDialog();
            } else {
                mPromoteTimeDialog.showDialog();
            }
        } else if (v.getId() == R.id.promote_house_commission_tv) {
            if (mCommissionMoudleDialog == null) {
                mCommissionMoudleDialog = new BaseListWheelDialog(mContext, mListCommissionMoudle, "请选择佣金模式",
                        COMMISSION_MOUDLE);
                mCommissionMoudleDialog.setOnBaseWheelTypeSelect(this);
                mCommissionMoudleDialog.showDialog();
            } else {
                mCommissionMoudleDialog.showDialog();
            }
        } else if (v.getId() == R.id.promote_house_ratio_tv) {
            if (mRatioMoudleDialog == null) {
                mRatioMoudleDialog = new BaseListWheelDialog(mContext, mListRatioMoudle, "请选择收佣比例",
                        RATION_MOUDLE);
                mRatioMoudleDialog.setOnBaseWheelTypeSelect(this);
                mRatioMoudleDialog.showDialog();
            } else {
                mRatioMoudleDialog.showDialog();
            }
        }

    }


    @Override
    public void onBaseWheelSelectListener(String type, int position, String value) {

         if (PROMOTE_TIME.equals(type)) {
            mTvPromoteTime.setText(value);
        } else if (COMMISSION_MOUDLE.equals(type)) {
            mTvHouseCommission.setText(value);

            // Per-party commission clears and hides the ratio row. Ratio-based split starts the
            // ratio at "50%" and shows the row so the user can change it.
            if (value.equals("各自收取佣金")) {
                mTvHouseRatio.setText("");
                mLlRatio.setVisibility(View.GONE);
            } else if (value.equals("佣金比例分配")) {
                mTvHouseRatio.setText("50%");
                mLlRatio.setVisibility(View.VISIBLE);
            }

        } else if (RATION_MOUDLE.equals(type)) {
            // Wheel values carry no sign, so "35" is shown as "35%". This text, % included, is
            // what confirmButton sends as cooperationRate.
            mTvHouseRatio.setText(value + "%");
        }

    }

    //当前选中的是否合作
    private int isCooperation = 2;
    /**
     * 房源发布
     */
    private void confirmButton() {
        // 1.确认有信息完成,比如标题内容

        if (TextUtils.isEmpty(mEtTitle.getText().toString())) {
            // Each check shows one toast and returns, so only the first gap is reported. The
            // checks run in this order: selling point, description, promotion time, commission
            // mode, ratio.
            ToastUtils.showShortToast("房源卖点不能为空");
            return;
        }

        if (TextUtils.isEmpty(mEtRemark.getText().toString())) {
            ToastUtils.showShortToast("房屋描述不能为空");
            return;
        }

        if (TextUtils.isEmpty(mTvPromoteTime.getText().toString())){
            ToastUtils.showShortToast("推广时间不能为空");
            return;
        }

        if (isCooperation == 0){
            ToastUtils.showShortToast("请选择合作房源");
            return;
        }
        // A commission mode is required only when cooperation is chosen.
        if (isCooperation == 1 && TextUtils.isEmpty(mTvHouseCommission.getText().toString())){
            ToastUtils.showShortToast("请选择分佣模式");
            return;
        }

        // 比例分配的情况下
        if (mTvHouseCommission.getText().toString().equals("佣金比例分配") && TextUtils.isEmpty(mTvHouseRatio.getText().toString())){
            // A ratio is required whenever the displayed commission mode is the ratio-based split.
            ToastUtils.showShortToast("请选择房源方比例");
            return;
        }

        // id and type come from the Intent, the account id and login token come from SPUtils, and
        // the form values are sent as strings. commend is always false.
        Map<String, Object> map = new HashMap<>();
        map.put("id",id_2);
        map.put("type",type);
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("day", mTvPromoteTime.getText().toString());
        map.put("saying", mEtTitle.getText().toString());
        map.put("remark", mEtRemark.getText().toString());
        map.put("commend", false);
        // 是否合作的申请
        map.put("cooperation",isCooperation == 1);

        // 合作类型的选择
        if (isCooperation == 1){
            // cooperationType is 1 for the ratio-based split and 2 for anything else, including
            // per-party commission. cooperationRate is the displayed text, for example "50%", or
            // "" for per-party commission.
            map.put("cooperationType",mTvHouseCommission.getText().toString().equals("佣金比例分配") ? 1 : 2);

            // 收佣比例
            map.put("cooperationRate",mTvHouseRatio.getText().toString());
        }

        // Gson serializes the map into one JSON object, which is posted as the body of
        // houseManageRelease.
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), data);
        Observable<BaseHttpResult> observable = Api.getDefault().houseManageRelease(body);
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true, this)
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object result) {
                        // On success a toast is shown and the screen closes.
                        ToastUtils.showShortToast( "发布成功");
                        finish();
                    }

                    @Override
                    protected void onLoadError(String errorCode) {

                    }

                });


    }

}
