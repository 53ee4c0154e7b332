/*
 * Lets the user edit a managed house's listing details and post them back. After ARouter fills
 * id_2 and houseBean from the launch intent, init styles the status bar and wires the two radio
 * groups. initData then prefills the fields from houseBean and requests the option lists into
 * infoBean. Taps on picker fields open lazily created BaseListWheelDialog instances, whose
 * selections come back through onBaseWheelSelectListener keyed by the string constants. Saving
 * gathers the non-empty field texts and the radio flags into a JSON map, posts it with
 * updateHouseDetail and closes the screen on success; picker and save taps do nothing until
 * infoBean has arrived.
 */
package details.ui.activity.house_manage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.HouseBasisInfoBean;
import lmy.com.utilslib.bean.HousetManageDetailBean;
import lmy.com.utilslib.dialog.BaseListWheelDialog;
import lmy.com.utilslib.dialog.DataDilog;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.TimeUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 维护房源信息
 */

@Route(path = "/details/house_manage/upload_house_info")
public class UploadHouseInfoActivity extends BaseActivity implements BaseListWheelDialog.OnBaseWheelTypeSelect {
    /**
     * Each constant is both handed to its BaseListWheelDialog and matched in
     * onBaseWheelSelectListener, so this exact string is what routes a selection back to its
     * TextView; changing one side only would drop selections silently.
     */
    private static final String TYPE = "状态";//状态、钥匙、包税费、卖房目的、委托方式、现状、配套
    private static final String KEY = "钥匙";
    private static final String FEES = "包税费";
    private static final String PURPOSE = "卖房目的";
    private static final String ENTRUST_WAY = "委托方式";
    private static final String STATUS_QUO="现状";
    private static final String MATING="配套";


    @BindView(R.id.house_info_title_back_img)
    public ImageView mImgBack;
    /**
     * Title bar container, which init pushes down by the status bar height.
     */
    @BindView(R.id.house_info_title_change_status_rl)
    public RelativeLayout mRlTitle;
    @BindView(R.id.house_info_house_state_tv)
    public TextView mTvHouseState;
    @BindView(R.id.house_info_house_key_tv)
    public TextView mTvHouseKey;
    @BindView(R.id.house_info_house_fees_tv)
    public TextView mTvHouseFees;
    @BindView(R.id.house_info_sell_purpose_tv)
    public TextView mTvSellPurpose;
    @BindView(R.id.house_info_house_entrust_way_tv)
    public TextView mTvHouseEntrustWay;
    @BindView(R.id.house_info_house_start_entrust_time_tv)
    public TextView mTvHouseStartEntrustTime;
    @BindView(R.id.house_info_house_end_entrust_time_tv)
    public TextView mTvHouseEndEntrustTime;
    @BindView(R.id.house_info_house_status_quo_tv)
    public TextView mTvHouseStateQuo;
    @BindView(R.id.house_info_house_mating_tv)
    public TextView mTvHouseMating;
    /**
     * Prefilled from houseBean.getLowPrice() only when that value is non-zero, so a stored 0 shows
     * as an empty field and is then not sent.
     */
    @BindView(R.id.house_info_house_floor_price_et)
    public EditText mEtFloorPrice;
    /**
     * Its listener drives isHasLoan and whether mEtMortgagePrice can be edited.
     */
    @BindView(R.id.house_info_has_mortgage_rg)
    RadioGroup mRgHasLoan;
    @BindView(R.id.house_info_have_mortgage_rb)
    RadioButton mHasLoan;
    @BindView(R.id.house_info_not_mortgage_rb)
    RadioButton mNotHasLoan;
    @BindView(R.id.house_info_only_house_rb)
    RadioButton mOnly;
    @BindView(R.id.house_info_not_only_house_rb)
    RadioButton mNotOnly;
    @BindView(R.id.house_info_mortgage_price_et)
    public EditText mEtMortgagePrice;
    @BindView(R.id.house_info_record_id_et)
    public EditText mEtRecordId;
    @BindView(R.id.house_info_house_card_et)
    public EditText mEtHouseCardId;
    @BindView(R.id.house_info_property_rights_et)
    public EditText mEtPropertyRights;
    @BindView(R.id.house_info_old_price_et)
    public EditText mEdOldPrice;
    @BindView(R.id.house_info_car_stall_et)
    public EditText mEtCarStall;
    /**
     * Its listener drives isOnlyOneHouse.
     */
    @BindView(R.id.house_info_only_house_rg)
    RadioGroup mRgOnlyHouse;
    @BindView(R.id.house_info_save_tv)
    public TextView mTvSave;


    /**
     * Replaced by a new instance on every date-field tap, so only the latest picker is referenced.
     */
    private DataDilog dataDilog;
    /**
     * These wheel dialogs are built on first tap from the matching infoBean list and reused on
     * later taps instead of being rebuilt.
     */
    private BaseListWheelDialog stateDialog;
    private BaseListWheelDialog keyDialog;
    private BaseListWheelDialog feesDialog;
    private BaseListWheelDialog purposeDialog;
    private BaseListWheelDialog entrustWayDialog;
    private BaseListWheelDialog statusQuoDialog;
    private BaseListWheelDialog matingDialog;

    private ImmersionBar immersionBar;
    /**
     * Filled from the "id" intent extra and sent as houseId; it stays 0 when the extra is absent.
     */
    @Autowired
    int id_2;
    /**
     * Null when the launcher passed no "houseBean" extra, in which case initData leaves every
     * field blank.
     */
    @Autowired
    HousetManageDetailBean.HouseManageDetail houseBean;
    /**
     * 0 means neither button has been checked yet, and getUploadInfo then leaves onlyHouse out of
     * the request entirely.
     */
    private int isOnlyOneHouse = 0;//1是  2否
    /**
     * Sent as the loan flag on every save, and it gates whether loanPrice is included.
     */
    private boolean isHasLoan;
    /**
     * Null until getHouseInfoData succeeds; getMoreListener ignores picker and save taps while it
     * is null.
     */
    private HouseBasisInfoBean infoBean;


    @Override
    protected int getContentView() {
        return R.layout.de_activity_upload_house_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before anything reads id_2 or houseBean, since it is what copies the intent
        // extras into them.
        ARouter.getInstance().inject(this);
        immersionBar = ImmersionBar.with(this);
        // The status bar is transparent and does not fit system windows, so content would
        // otherwise draw under it.
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        // The cast assumes mRlTitle sits inside a RelativeLayout. The top margin equals the status
        // bar height, which keeps the title below the transparent bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mRlTitle.setLayoutParams(layoutParams);

        // Any checked id other than the "only house" button, such as the "not only" button, maps
        // to 2.
        mRgOnlyHouse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.house_info_only_house_rb) {
                    isOnlyOneHouse = 1;
                } else {
                    isOnlyOneHouse = 2;
                }
            }
        });

        // Choosing "has mortgage" makes the price field editable and raises the keyboard on it.
        mRgHasLoan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.house_info_have_mortgage_rb) {
                    isHasLoan = true;
                    mEtMortgagePrice.setEnabled(true);
                    mEtMortgagePrice.setFocusable(true);
                    mEtMortgagePrice.setFocusableInTouchMode(true);
                    KeyboardUtils.showKeyboard(mEtMortgagePrice);
                } else {
                    isHasLoan = false;
                    // Clearing the text matters because a leftover price would otherwise still
                    // show in a disabled field.
                    mEtMortgagePrice.setText("");
                    mEtMortgagePrice.setEnabled(false);
                    KeyboardUtils.hideKeyboard(mEtMortgagePrice);

                }
            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Each text field is set only when its source value is non-null (or non-zero for numbers),
        // so a missing value leaves the layout's default text in place.
        if (houseBean != null) {
            if (houseBean.getType() != null) {
                mTvHouseState.setText(houseBean.getType());
            }
            if (houseBean.getKeyStatus() != null) {
                mTvHouseKey.setText(houseBean.getKeyStatus());
            }
            if (houseBean.getTaxStatus() != null) {
                mTvHouseFees.setText(houseBean.getTaxStatus());
            }
            if (houseBean.getSaleRemark() != null) {
                mTvSellPurpose.setText(houseBean.getSaleRemark());
            }
            if (houseBean.getEntrust() != null) {
                mTvHouseEntrustWay.setText(houseBean.getEntrust());
            }
            // The stored value is divided by 1000 and passed as a string, so 1500000000000 becomes
            // "1500000000" before being formatted with the year-month-day style.
            if (0 != houseBean.getStartDate()) {
                mTvHouseStartEntrustTime.setText(TimeUtils.INSTANCE.timeStamp2Date(houseBean.getStartDate() / 1000 + "", TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D()));
            }
            if (0 != houseBean.getEndDate()) {
                mTvHouseEndEntrustTime.setText(TimeUtils.INSTANCE.timeStamp2Date(houseBean.getEndDate() / 1000 + "", TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D()));
            }
            if (houseBean.getStatus() != null) {
                mTvHouseStateQuo.setText(houseBean.getStatus());
            }
            if (houseBean.getMatching() != null) {
                mTvHouseMating.setText(houseBean.getMatching());
            }
            if (houseBean.getLowPrice() != 0) {
                mEtFloorPrice.setText(houseBean.getLowPrice() + "");
            }
            if (houseBean.getRecordNo() != null) {
                mEtRecordId.setText(houseBean.getRecordNo());
            }
            if (houseBean.getHouseCertificate() != null) {
                mEtHouseCardId.setText(houseBean.getHouseCertificate());
            }
            if (houseBean.getPropertyRight() != null) {
                mEtPropertyRights.setText(houseBean.getPropertyRight());
            }
            if (houseBean.getBuyPrice() != null) {
                mEdOldPrice.setText(houseBean.getBuyPrice());
            }
            if (houseBean.getCarStatus() != null) {
                mEtCarStall.setText(houseBean.getCarStatus());
            }
            // setChecked raises the group's checked-change callback, so once init has attached the
            // listeners, isHasLoan and isOnlyOneHouse follow the prefilled choice. The loan price
            // is set after checking, because checking "no mortgage" would clear the field.
            if (houseBean.getLoan()) {
                mHasLoan.setChecked(true);
                if (houseBean.getLoanPrice() != null) {
                    mEtMortgagePrice.setText(houseBean.getLoanPrice());
                }
            } else {
                mNotHasLoan.setChecked(true);
            }
            if (houseBean.getOnlyHouse()) {
                mOnly.setChecked(true);
            } else {
                mNotOnly.setChecked(true);
            }
        }
        // Called even when houseBean is null, because the option lists in infoBean are needed for
        // the pickers regardless of prefill.
        getHouseInfoData();
    }

    @OnClick({R.id.house_info_title_back_img,
            R.id.house_info_house_state_tv,
            R.id.house_info_house_key_tv,
            R.id.house_info_house_fees_tv,
            R.id.house_info_sell_purpose_tv,
            R.id.house_info_house_entrust_way_tv,
            R.id.house_info_house_start_entrust_time_tv,
            R.id.house_info_house_end_entrust_time_tv,
            R.id.house_info_house_status_quo_tv,
            R.id.house_info_house_mating_tv,
            R.id.house_info_save_tv})
    public void getMoreListener(View v) {
        // Back is handled before the infoBean check, so it still works while the option lists are
        // loading or if loading failed.
        switch (v.getId()) {
            case R.id.house_info_title_back_img:
                finish();
                break;

        }
        // Every other tap, including save, is ignored until infoBean has been loaded.
        if (infoBean != null) {
            if (v.getId() == R.id.house_info_house_state_tv) {
                // The dialog takes infoBean's list only at creation; later taps just reshow the
                // same instance.
                if (stateDialog == null) {
                    stateDialog = new BaseListWheelDialog(mContext, infoBean.getType(), TYPE, TYPE);
                    stateDialog.setOnBaseWheelTypeSelect(this);
                    stateDialog.showDialog();
                } else {
                    stateDialog.showDialog();
                }
            } else if (v.getId() == R.id.house_info_house_key_tv) {
                if (keyDialog == null) {
                    keyDialog = new BaseListWheelDialog(mContext, infoBean.getKeyStatus(), KEY, KEY);
                    keyDialog.setOnBaseWheelTypeSelect(this);
                    keyDialog.showDialog();
                } else {
                    keyDialog.showDialog();
                }
            } else if (v.getId() == R.id.house_info_house_fees_tv) {
                if (feesDialog == null) {
                    feesDialog = new BaseListWheelDialog(mContext, infoBean.getTaxStatus(), FEES, FEES);
                    feesDialog.setOnBaseWheelTypeSelect(this);
                    feesDialog.showDialog();
                } else {
                    feesDialog.showDialog();
                }
            } else if (v.getId() == R.id.house_info_sell_purpose_tv) {
                if (purposeDialog == null) {
                    purposeDialog = new BaseListWheelDialog(mContext, infoBean.getSaleRemark(), PURPOSE, PURPOSE);
                    purposeDialog.setOnBaseWheelTypeSelect(this);
                    purposeDialog.showDialog();
                } else {
                    purposeDialog.showDialog();
                }
            } else if (v.getId() == R.id.house_info_house_entrust_way_tv) {
                if (entrustWayDialog == null) {
                    entrustWayDialog = new BaseListWheelDialog(mContext, infoBean.getEntrust(), ENTRUST_WAY, ENTRUST_WAY);
                    entrustWayDialog.setOnBaseWheelTypeSelect(this);
                    entrustWayDialog.showDialog();
                } else {
                    entrustWayDialog.showDialog();
                }
            } else if (v.getId() == R.id.house_info_house_start_entrust_time_tv) {
                // A fresh picker per tap; its callback writes only to the start-date field.
                dataDilog = new DataDilog(mContext, false);
                dataDilog.setBirthdayListener(new DataDilog.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day, String hour, String minute) {
                        // year, month and day are concatenated and parsed with the Y_M_D_H_M_2
                        // pattern into a timestamp, which is then reformatted with the Y_M_D
                        // pattern used by initData. hour and minute are not used.
                        mTvHouseStartEntrustTime.setText(TimeUtils.INSTANCE.timeStamp2Date(TimeUtils.INSTANCE.date2TimeStamp(year + month + day, TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D_H_M_2()), TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D()));
                    }
                });
            } else if (v.getId() == R.id.house_info_house_end_entrust_time_tv) {
                dataDilog = new DataDilog(mContext, false);
                dataDilog.setBirthdayListener(new DataDilog.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day, String hour, String minute) {
                        mTvHouseEndEntrustTime.setText(TimeUtils.INSTANCE.timeStamp2Date(TimeUtils.INSTANCE.date2TimeStamp(year + month + day, TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D_H_M_2()), TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D()));
                    }
                });
            } else if (v.getId() == R.id.house_info_house_status_quo_tv) {
                if (statusQuoDialog == null) {
                    statusQuoDialog = new BaseListWheelDialog(mContext, infoBean.getStatus(), STATUS_QUO, STATUS_QUO);
                    statusQuoDialog.setOnBaseWheelTypeSelect(this);
                    statusQuoDialog.showDialog();
                } else {
                    statusQuoDialog.showDialog();
                }
            } else if (v.getId() == R.id.house_info_house_mating_tv) {
                if (matingDialog == null) {
                    matingDialog = new BaseListWheelDialog(mContext, infoBean.getMatching(), MATING, MATING);
                    matingDialog.setOnBaseWheelTypeSelect(this);
                    matingDialog.showDialog();
                } else {
                    matingDialog.showDialog();
                }
            }  else if (v.getId() == R.id.house_info_save_tv) {
                getUploadInfo();
            }
        }

    }

    /**
     * type is the constant the dialog was constructed with, so each picker updates only its own
     * TextView; an unknown type falls through and changes nothing.
     */
    @Override
    public void onBaseWheelSelectListener(String type, int code, String content) {
        switch (type) {
            case TYPE:
                mTvHouseState.setText(content);
                break;
            case KEY:
                mTvHouseKey.setText(content);
                break;
            case FEES:
                mTvHouseFees.setText(content);
                break;
            case PURPOSE:
                mTvSellPurpose.setText(content);
                break;
            case ENTRUST_WAY:
                mTvHouseEntrustWay.setText(content);
                break;
            case STATUS_QUO:
                mTvHouseStateQuo.setText(content);
                break;
            case MATING:
                mTvHouseMating.setText(content);
                break;

        }
    }


    /**
     * 房源所有参数
     */
    private void getHouseInfoData() {
        // The request body is built from an empty map, so Gson serializes it as "{}".
        HashMap<String, Object> hashMap = new HashMap<>();
        String json = new Gson().toJson(hashMap);
        Log.i("SSSS", "json==" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<HouseBasisInfoBean>> observable = Api.getDefault().getHouseDetailCondition(body);
        // The progress indicator is shown while the request runs. On success the whole condition
        // bean replaces infoBean, and onLoadError leaves infoBean null.
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, this).subscriber(new ProgressSubscriber<HouseBasisInfoBean>() {
            @Override
            protected void onLoadSuccess(HouseBasisInfoBean result) {
                infoBean = result;
            }

            @Override
            protected void onLoadError(String errorInfo) {

            }
        });
    }

    private void getUploadInfo() {

        // accountId and houseId are always present; every optional field below is added only when
        // its text is non-empty, so a cleared field is omitted rather than sent as "".
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("accountId", SPUtils.getAccountId());
        hashMap.put("houseId", id_2);
        if (!TextUtils.isEmpty(mTvHouseState.getText().toString())) {
            hashMap.put("type", mTvHouseState.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvHouseKey.getText().toString())) {
            hashMap.put("keyStatus", mTvHouseKey.getText().toString());
        }

        if (!TextUtils.isEmpty(mTvHouseFees.getText().toString())) {
            hashMap.put("taxStatus", mTvHouseFees.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvSellPurpose.getText().toString())) {
            hashMap.put("saleRemark", mTvSellPurpose.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvHouseEntrustWay.getText().toString())) {
            hashMap.put("entrust", mTvHouseEntrustWay.getText().toString());
        }
        // Dates are sent as the formatted display text, not as timestamps.
        if (!TextUtils.isEmpty(mTvHouseStartEntrustTime.getText().toString())) {
            hashMap.put("startDate", mTvHouseStartEntrustTime.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvHouseEndEntrustTime.getText().toString())) {
            hashMap.put("endDate", mTvHouseEndEntrustTime.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvHouseStateQuo.getText().toString())) {
            hashMap.put("status", mTvHouseStateQuo.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvHouseMating.getText().toString())) {
            hashMap.put("matching", mTvHouseMating.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtFloorPrice.getText().toString())) {
            hashMap.put("lowPrice", mEtFloorPrice.getText().toString());
        }
        // loan is always sent as a boolean. loanPrice is added only when a mortgage is chosen and
        // its field is non-empty.
        if (isHasLoan) {
            hashMap.put("loan", true);
            if (!TextUtils.isEmpty(mEtMortgagePrice.getText().toString())) {
                hashMap.put("loanPrice", mEtMortgagePrice.getText().toString());
            }
        } else {
            hashMap.put("loan", false);
        }
        if (!TextUtils.isEmpty(mEtRecordId.getText().toString())) {
            hashMap.put("recordNo", mEtRecordId.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtHouseCardId.getText().toString())) {
            hashMap.put("houseCertificate", mEtHouseCardId.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtPropertyRights.getText().toString())) {
            hashMap.put("propertyRight", mEtPropertyRights.getText().toString());
        }
        if (!TextUtils.isEmpty(mEdOldPrice.getText().toString())) {
            hashMap.put("buyPrice", mEdOldPrice.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtCarStall.getText().toString())) {
            hashMap.put("carStatus", mEtCarStall.getText().toString());
        }
        // With isOnlyOneHouse still 0, neither branch runs and onlyHouse is absent from the JSON.
        if (isOnlyOneHouse == 1) {
            hashMap.put("onlyHouse", true);
        } else if (isOnlyOneHouse == 2) {
            hashMap.put("onlyHouse", false);
        }
        // Gson writes the mixed map as one JSON object, with the prices as strings and
        // loan/onlyHouse as booleans.
        String json = new Gson().toJson(hashMap);
        Log.i("SSSS", "json==" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> resultObservable = Api.getDefault().updateHouseDetail(body);
        HttpUtil.getInstance().getBuilder().create(resultObservable).showProgress(true, this).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadSuccess(Object result) {
                // On success a toast confirms publication and the screen closes; on error the
                // screen stays open and the entered values are kept.
                ToastUtils.showShortToast("发布成功");
                finish();
            }

            @Override
            protected void onLoadError(String errorInfo) {

            }
        });


    }


}
