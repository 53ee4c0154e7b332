/*
 * Shows one house-viewing appointment and lets the user create, cancel or confirm it, call or chat
 * with the other party, and open follow-up screens. ARouter fills the routed fields in init, and
 * each onResume asks HousingForespeakPresenter for the appointment detail. The presenter answers
 * through the IForespeakView callbacks; getForespeakSuc stores the detail, replaces index with the
 * inspection status and hands that status back to the presenter for styling. The shared index
 * field then decides what each click does, while setCurrentStyle and setBottomButtomStyle switch
 * the panels. A successful cancel or confirm reloads the detail the same way.
 */
package details.ui.activity.forespeak;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import details.adapter.kotlin.ForespeakLabelAdapter;
import details.adapter.kotlin.ForespeakRecordAdapter;
import details.adapter.kotlin.ForespeakStateAdapter;
import details.adapter.kotlin.HouseItemLabelAdapter;
import details.presenter.kotlin.HousingForespeakPresenter;
import details.view.kotlin.IForespeakView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpActivity;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.ForespeakDetail;
import lmy.com.utilslib.bean.HouseForespeakBean;
import lmy.com.utilslib.bean.SecondHouseDetailBean;
import lmy.com.utilslib.dialog.BasisDialog;
import lmy.com.utilslib.dialog.MoreDataDilog;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.DataUtils;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.TimeUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;
import lmy.com.utilslib.view.SpaceItemFourDecoration;
import lmy.com.utilslib.view.SpacesItemDecoration;

import org.jetbrains.annotations.NotNull;

@Route(path = "/details/forespeak")
public class HouseForespeakActivity extends BaseMvpActivity<IForespeakView, HousingForespeakPresenter<IForespeakView>>
        implements IForespeakView {
    /**
     * Values compared with index. index starts as the route extra and is overwritten with the
     * inspection status after each detail load, so the same numbers select both the layout in
     * setCurrentStyle and the click behaviour.
     */
    private static final int SEND_FORESPEAK = 0;//发送预约
    private static final int LOOK_DETAILS_CHANGE = 1;//查看详情 已改变
    private static final int LOOK_DETAILS_SEND_FORESPEAK = 2;//查看详情 发送预约后
    private static final int LOOK_DETAILS_CONFIRM = 3;//查看更多 预约确认
    private static final int LOOK_HOUSE_CONFIRM = 4;//客户看房确认
    private static final int LOOK_HOUSE_PACT = 5;//看房签订
    private static final int CLIENT_WILL = 6;//客户意向


    /**
     * Sent with every detail, cancel and confirm request, and passed on to the follow-up routes.
     */
    @Autowired
    public int forespeakId;
    /**
     * Set from the route or by settabFlag; a value of 1 hides the confirm button in the
     * LOOK_DETAILS_CHANGE layout.
     */
    @Autowired
    public int tabFlag;
    @BindView(2131493885)
    RelativeLayout mRlTitle;
    @BindView(2131493865)
    LinearLayout mBottomLl;
    @BindView(2131494209)
    ImageView mShowImg;
    @BindView(2131493882)
    ImageView mImgForespeakTime;
    @BindView(2131494190)
    RecyclerView mImgRecyclerView;
    @BindView(2131493878)
    TextView mTvLocation;
    @BindView(2131493879)
    EditText mEtPersonNum;
    @BindView(2131494199)
    LinearLayout mLiLinkMan;
    @BindView(2131494196)
    LinearLayout mLiChangeInfo;
    @BindView(R.id.mTvSendOrder)
    TextView mTvSendOrder;
    @BindView(2131494193)
    RecyclerView mLabelRecyclerView;
    @BindView(R.id.house_forespeak_time_ll)
    LinearLayout mLlForespeak;
    @BindView(R.id.house_forespeak_location_ll)
    LinearLayout mLlLocation;
    @BindView(2131494184)
    EditText mEtHouseNum;
    @BindView(2131494198)
    LinearLayout mLiHouseNum;
    @BindView(2131494197)
    LinearLayout mLiFeedback;
    @BindView(2131494201)
    LinearLayout mLiRemark;
    @BindView(2131494185)
    EditText mEtRemark;
    @BindView(2131494224)
    TextView mTvRemark;
    @BindView(2131494215)
    TextView mTvDJLabel;
    @BindView(2131494218)
    TextView mTvLBLabel;
    @BindView(2131493884)
    TextView mTvForespeakTime;
    @BindView(2131494222)
    TextView mTvPersonName;
    @BindView(2131494214)
    TextView mTvContent;
    @BindView(2131494223)
    TextView mTvPrice;
    @BindView(2131493920)
    TextView mTvOnePrice;
    @BindView(2131494221)
    TextView mTvName;
    @BindView(2131494200)
    LinearLayout mLiRecord;
    @BindView(2131494228)
    TextView mTvTrait;
    @BindView(2131494195)
    LinearLayout mLiAgree;

    @BindView(2131495126)
    RecyclerView mStateRecyclerView;
    @BindView(2131494204)
    RecyclerView mRecordRecyclerView;
    @BindView(R.id.mImgMsg)
    ImageView mImgMsg;
    @BindView(R.id.mImgPhone)
    ImageView mImgPhone;

    @BindView(R.id.mTvBottomCancle)
    TextView mTvBottomCancle;
    @BindView(R.id.mTvBottomSure)
    TextView mTvBottomSure;

    @BindView(2131493886)
    TextView mTvTitle;

    /**
     * Current stage, one of the constants above; only SEND_FORESPEAK lets the send button create
     * an appointment.
     */
    @Autowired
    public int index;

    /**
     * Read only by the SEND_FORESPEAK layout, which fills the house card from it before any detail
     * has loaded; when it or its house is null, the card stays empty.
     */
    @Autowired
    public SecondHouseDetailBean houseBean;

    @Autowired
    public String title;
    /**
     * House the new appointment is created for in insertHouse.
     */
    @Autowired
    public int houseId;

    private ForespeakStateAdapter stateAdapter;
    private ForespeakRecordAdapter recordAdapter;
    private ForespeakLabelAdapter labelAdapter;
    /**
     * Last loaded detail; the chat, phone, client-intent and confirm paths read it.
     */
    private ForespeakDetail forespeakDetail;
    private ImmersionBar immersionBar;
    MoreDataDilog moreDataDilog;

    /**
     * Sent with each detail request; this class never changes it, so every reload asks for page 1.
     */
    private int pageNo = 1;
    /**
     * Numeric timestamp string set by the date dialog and sent to insertHouse; null until a date
     * is picked.
     */
    private String time;

    @Override
    protected HousingForespeakPresenter<IForespeakView> createPresent() {
        return new HousingForespeakPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_house_forespeak;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection must come first so that forespeakId, index and the other routed fields are set
        // before onResume issues the first detail request.
        ARouter.getInstance().inject(this);
        immersionBar = ImmersionBar.with(this);
        // The status bar is transparent and the window does not fit system windows, so content
        // draws beneath the status bar.
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        // Moves the title bar down by the status bar height so it does not sit under the bar; the
        // cast assumes its parent is a LinearLayout.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        param.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mRlTitle.setLayoutParams(param);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the confirm, address or client-intent screens
        // shows the current state.
        mPresent.getCheckFroespeakDetail(forespeakId, pageNo);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams composed with this transformer stop when the activity reaches DESTROY.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 matches the address picker opened from the location row; its result
        // replaces the location text.
        if (resultCode == RESULT_OK && requestCode == 12) {
            mTvLocation.setText(data.getStringExtra("address"));
        }
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.house_forespeak_back_img, R.id.house_forespeak_time_ll, R.id.house_forespeak_location_ll, R.id.mTvSendOrder, R.id.mTvBottomCancle, R.id.mImgMsg, R.id.mImgPhone, R.id.mTvBottomSure})
    public void activityClick(View view) {
        if (view.getId() == R.id.house_forespeak_back_img) {
            finish();
        } else if (view.getId() == R.id.house_forespeak_time_ll) {
            // The dialog's callback turns the picked year, month, day, hour and minute into a
            // timestamp string kept in time, then shows it formatted.
            moreDataDilog = new MoreDataDilog(mContext, true);
            moreDataDilog.setBirthdayListener(new MoreDataDilog.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day, String hour, String minute) {
                    time = DateUtils.nYRSFToStamp(DataUtils.getEnglishNYRSF(year, month, day, hour, minute));
                    // Dividing by 1000 treats the timestamp as milliseconds: "1500000000000"
                    // reaches the formatter as "1500000000". parseLong needs time to be numeric.
                    mTvForespeakTime.setText(TimeUtils.INSTANCE.timeStamp2Date("" + Long.parseLong(time) / 1000, TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D_H_M()));
                }
            });
        } else if (view.getId() == R.id.house_forespeak_location_ll) {
            //选取地址
            ARouter.getInstance().build("/map/address").navigation(HouseForespeakActivity.this, 12);
        } else if (view.getId() == R.id.mTvSendOrder) {//添加预约
            // Creating an appointment works only in the SEND_FORESPEAK stage; in any other stage
            // this click does nothing.
            if (index == SEND_FORESPEAK) {
                // Time and place are both required, and a missing one stops the request with a
                // toast. Appending "" turns the CharSequence into a String.
                if (TextUtils.isEmpty(mTvForespeakTime.getText() + "")) {
                    ToastUtils.showShortToast("预约时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mTvLocation.getText() + "")) {
                    ToastUtils.showShortToast("地点不能为空");
                    return;
                }
                // Remark and visitor count are sent as raw text; success arrives in forespeakSuc.
                mPresent.insertHouse(houseId, mTvLocation.getText() + "", time,
                        mEtRemark.getText() + "", mEtPersonNum.getText() + "");
            }
        } else if (view.getId() == R.id.mTvBottomCancle) {//取消预约
            // In the contract and client-intent stages the left button is relabelled, so it opens
            // the client-intent list for this inspection instead of cancelling.
            if (index == LOOK_HOUSE_PACT || index == CLIENT_WILL) {
                ARouter.getInstance().build("/details/forespeak/client_will_list")
                        .withInt("forespeakId", forespeakId)
                        .withInt("houseInspectionId", forespeakDetail.getInspection().getId()).navigation();
                return;
            }
            // Otherwise the user types a cancel reason. Submitting closes the dialog and sends the
            // reason, and cancelSuc then reloads the detail.
            BasisDialog dialog = new BasisDialog(this, "取消说明", "");
            dialog.setEdTextStyle();
            dialog.goneBottomLeftButton();
            dialog.setBottomRightTv("确定取消");
            dialog.setOnEditListener(new BasisDialog.OnBasisEditDialogListener() {
                @Override
                public void onBasisEditSumbit(String content) {
                    dialog.getDialog().dismiss();
                    mPresent.cancelFroespeak(forespeakId, content);
                }
            });
        } else if (view.getId() == R.id.mImgMsg) {
            // The ids are compared as strings, so the inspection's int account id is turned into
            // text first; a match means the other party is the current user.
            if (SPUtils.getAccountId().equals(forespeakDetail.getInspection().getAccountId() + "")) {
                ToastUtils.showShortToast("不能跟自己聊天");
            } else {
                // Sets the shared chat flag before opening the chat screen with the other account.
                CommonManger.CHATID = 1;
                ARouter.getInstance().build("/chatHousing/index/pager")
                        .withInt("otherAccountId", forespeakDetail.getInspection().getAccountId())
                        .withBoolean("isShow", true).navigation();
            }
        } else if (view.getId() == R.id.mImgPhone) {
            // The call is placed only when CALL_PHONE is granted; a refusal does nothing.
            new RxPermissions((Activity) mContext).request(android.Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                Utils.callPhone(forespeakDetail.getInspection().getPhone(), mContext);
                            }
                        }
                    });

        } else if (view.getId() == R.id.mTvBottomSure) {
            // LOOK_HOUSE_CONFIRM opens the confirm screen in edit mode and LOOK_HOUSE_PACT only
            // logs. Every other stage sends a confirm request, after which comfirmSuc reloads the
            // detail.
            if (index == LOOK_HOUSE_CONFIRM) {//确认预约
                ARouter.getInstance().build("/details/forespeak/confirm_order")
                        .withSerializable("forespeakDetail", forespeakDetail)
                        .withInt("forespeakId", forespeakId)
                        .withBoolean("isEditor", true)
                        .navigation();

            } else if (index == LOOK_HOUSE_PACT) {
                Log.i("SSSS", "合同签定");
            } else {
                mPresent.comfirmFroespeak(forespeakId);
            }
        }
    }


    @Override
    public void setStateStyle(int state) {
        Log.i("SSSS", "setStateStyle==" + state);
        // Five columns, one per stage label below, so the stages fit in a single row; the adapter
        // also receives the current state.
        mStateRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        List<String> stateLabel = new ArrayList<>();
        stateLabel.add("看房预约");
        stateLabel.add("预约确认");
        stateLabel.add("看房确认");
        stateLabel.add("客户意向");
        stateLabel.add("合同签订");
        stateAdapter = new ForespeakStateAdapter(stateLabel, state);
        mStateRecyclerView.setAdapter(stateAdapter);
        // This runs on each detail reload, so the decoration is added only once.
        if (mStateRecyclerView.getItemDecorationCount() == 0) {
            mStateRecyclerView.addItemDecoration(new SpacesItemDecoration(-2));
        }
    }

    @Override
    public void setCurrentStyle(int index) {
        this.index = index;
        switch (index) {
            // New appointment: the remark, contact and change panels are hidden and the house card
            // is filled from houseBean.
            case SEND_FORESPEAK://发送预约
                mTvRemark.setVisibility(View.GONE);
                mLiLinkMan.setVisibility(View.GONE);
                mLiChangeInfo.setVisibility(View.GONE);
                if (houseBean != null && houseBean.getHouse() != null) {
                    SecondHouseDetailBean.House house = houseBean.getHouse();
                    Glide.with(this).load(house.getLogo()).into(mShowImg);
                    mTvName.setText(house.getEstateName());
                    mTvContent.setText(house.getContent());
                    mTvPrice.setText(house.getTotalPrice());
                    if (!TextUtils.isEmpty(house.getBuildingType())) {
                        mTvLBLabel.setVisibility(View.VISIBLE);
                        mTvLBLabel.setText(house.getBuildingType());
                    } else {
                        mTvLBLabel.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(house.getGrade())) {
                        mTvDJLabel.setVisibility(View.VISIBLE);
                        mTvDJLabel.setText(house.getGrade());
                    } else {
                        mTvDJLabel.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(house.getPrice())) {
                        mTvOnePrice.setVisibility(View.VISIBLE);
                        mTvOnePrice.setText(house.getPrice() + "元/平");
                    } else {
                        mTvOnePrice.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(house.getSaying())) {
                        mTvTrait.setVisibility(View.VISIBLE);
                        mTvTrait.setText(house.getSaying());
                    } else {
                        mTvTrait.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(house.getCharacteristic())) {
                        // Characteristic is a comma-separated list: "a,b,c" gives three labels.
                        List<String> stringlist = Arrays.asList(house.getCharacteristic().split(","));
                        HouseItemLabelAdapter labelAdapter = new HouseItemLabelAdapter(stringlist);
                        mLabelRecyclerView.setLayoutManager(new AutoLineFeedLayoutManager(mContext, false));
                        mLabelRecyclerView.addItemDecoration(new SpaceItemFourDecoration(0, 5, 5, 5));
                        mLabelRecyclerView.setAdapter(labelAdapter);
                    }
                }
                break;
            case LOOK_DETAILS_CHANGE://查看详情 已改变
                // Time and place rows are disabled and the clock icon hidden, so a loaded
                // appointment cannot be re-edited.
                mLlForespeak.setEnabled(false);
                mLlLocation.setEnabled(false);
                mImgForespeakTime.setVisibility(View.GONE);
                // setBottomButtomStyle builds its log list from forespeakDetail, so this stage
                // needs a stored detail.
                setBottomButtomStyle(LOOK_DETAILS_CHANGE);
                break;
            case LOOK_DETAILS_SEND_FORESPEAK:
                //发送预约后
                mTvRemark.setVisibility(View.VISIBLE);
                mLiLinkMan.setVisibility(View.VISIBLE);
                mLiChangeInfo.setVisibility(View.VISIBLE);
                mEtRemark.setVisibility(View.GONE);
                mLiAgree.setVisibility(View.VISIBLE);
                mTvSendOrder.setVisibility(View.VISIBLE);
                mLiChangeInfo.setVisibility(View.GONE);
                mLlForespeak.setEnabled(false);
                mLlLocation.setEnabled(false);
                mImgForespeakTime.setVisibility(View.GONE);
                mBottomLl.setVisibility(View.GONE);
                break;
            case LOOK_DETAILS_CONFIRM:
                //查看更多 预约确认
                mTvRemark.setVisibility(View.VISIBLE);
                mLiLinkMan.setVisibility(View.VISIBLE);
                mLiChangeInfo.setVisibility(View.VISIBLE);
                mEtRemark.setVisibility(View.GONE);
                mLiAgree.setVisibility(View.VISIBLE);
                mTvSendOrder.setVisibility(View.VISIBLE);
                mLiChangeInfo.setVisibility(View.GONE);
                mLlForespeak.setEnabled(false);
                mLlLocation.setEnabled(false);
                mImgForespeakTime.setVisibility(View.GONE);
                mBottomLl.setVisibility(View.GONE);
                break;
            case LOOK_HOUSE_CONFIRM:
                mLlForespeak.setEnabled(false);
                mLlLocation.setEnabled(false);
                mImgForespeakTime.setVisibility(View.GONE);
                setBottomButtomStyle(LOOK_HOUSE_CONFIRM);
                break;
            case LOOK_HOUSE_PACT:
                setBottomButtomStyle(LOOK_HOUSE_PACT);
                break;
            case CLIENT_WILL:
                // CLIENT_WILL reuses the LOOK_HOUSE_PACT bottom layout, so its buttons match the
                // contract stage.
                setBottomButtomStyle(LOOK_HOUSE_PACT);
                break;
        }
    }

    @Override
    public void forespeakSuc(@NotNull HouseForespeakBean bean) {
        // Closes this screen and opens the success screen with the created appointment.
        finish();
        ARouter.getInstance().build("/details/forespeak/success").withSerializable("forespeakBean", bean).navigation();
    }

    @Override
    public void getForespeakSuc(@NotNull ForespeakDetail forespeakDetail) {
        this.forespeakDetail = forespeakDetail;
        // Without an inspection, index and the appointment fields stay as they were; the house
        // card is still filled when a house is present.
        if (forespeakDetail.getInspection() != null) {
            // The server status becomes the stage, and the presenter is asked to restyle with it.
            index = forespeakDetail.getInspection().getStatus();
            mPresent.setState(index);
            mPresent.setCurrentStyle(index);
            // appointmentDate is in milliseconds and is divided by 1000 for the formatter.
            mTvForespeakTime.setText(TimeUtils.INSTANCE.timeStamp2Date("" + forespeakDetail.getInspection().getAppointmentDate() / 1000, TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D_H_M()));
            mTvLocation.setText(forespeakDetail.getInspection().getAppointmentAddress());
            mTvRemark.setText(forespeakDetail.getInspection().getAppointmentRemark());
            mTvPersonName.setText(forespeakDetail.getInspection().getUserName());
            // The visitor count is shown but locked; disabling the field and removing its focus
            // stop edits to a loaded appointment.
            mEtPersonNum.setText("" + forespeakDetail.getInspection().getVisitorNum());
            mEtPersonNum.setEnabled(false);
            mEtPersonNum.setFocusable(false);
            mEtPersonNum.setFocusableInTouchMode(false);
        }
        if (forespeakDetail.getHouse() != null) {
            setHouseInfoStyle(forespeakDetail.getHouse());
        }
    }

    @Override
    public void cancelSuc() {
        ToastUtils.showShortToast("取消成功");
        // Reloading lets the new status restyle the screen.
        mPresent.getCheckFroespeakDetail(forespeakId, pageNo);
    }

    @Override
    public void comfirmSuc() {
        ToastUtils.showShortToast("确认成功");
        mPresent.getCheckFroespeakDetail(forespeakId, pageNo);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void settabFlag(int tabFlag) {
        // Only stores the flag; it takes effect the next time setBottomButtomStyle runs.
        this.tabFlag = tabFlag;
    }


    /**
     * Fills the house card from a loaded detail, as the SEND_FORESPEAK branch does from houseBean;
     * each optional field hides its view when empty.
     */
    private void setHouseInfoStyle(EstateListBean house) {

        Log.e("来源", tabFlag + ".....");
        Glide.with(this).load(house.getLogo()).into(mShowImg);
        mTvName.setText(house.getEstateName());
        mTvContent.setText(house.getContent());
        mTvPrice.setText(house.getTotalPrice());
        if (!TextUtils.isEmpty(house.getBuildingType())) {
            mTvLBLabel.setVisibility(View.VISIBLE);
            mTvLBLabel.setText(house.getBuildingType());
        } else {
            mTvLBLabel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(house.getGrade())) {
            mTvDJLabel.setVisibility(View.VISIBLE);
            mTvDJLabel.setText(house.getGrade());
        } else {
            mTvDJLabel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(house.getPrice())) {
            mTvOnePrice.setVisibility(View.VISIBLE);
            // The unit price is shown with a per-square-metre suffix.
            mTvOnePrice.setText(house.getPrice() + "元/平");
        } else {
            mTvOnePrice.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(house.getSaying())) {
            mTvTrait.setVisibility(View.VISIBLE);
            mTvTrait.setText(house.getSaying());
        } else {
            mTvTrait.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(house.getCharacteristic())) {
            // A characteristic of "a,b" gives two labels.
            List<String> stringlist = Arrays.asList(house.getCharacteristic().split(","));
            HouseItemLabelAdapter labelAdapter = new HouseItemLabelAdapter(stringlist);
            mLabelRecyclerView.setLayoutManager(new AutoLineFeedLayoutManager(mContext, false));
            // Like the state list, the decoration is added only once.
            if (mLabelRecyclerView.getItemDecorationCount() == 0) {
                mLabelRecyclerView.addItemDecoration(new SpaceItemFourDecoration(0, 5, 5, 5));
            }
            mLabelRecyclerView.setAdapter(labelAdapter);
        }
    }

    //设置底部button
    private void setBottomButtomStyle(int index) {
        // Shared layout for loaded appointments: remark text, contact, change and log panels are
        // shown, while the remark input, agree panel and send button are hidden.
        mTvRemark.setVisibility(View.VISIBLE);
        mLiLinkMan.setVisibility(View.VISIBLE);
        mLiChangeInfo.setVisibility(View.VISIBLE);
        mEtRemark.setVisibility(View.GONE);
        mLiAgree.setVisibility(View.GONE);
        mTvSendOrder.setVisibility(View.GONE);
        mLiRecord.setVisibility(View.VISIBLE);
        mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The log list comes from forespeakDetail, so this method must run after a detail has been
        // stored.
        recordAdapter = new ForespeakRecordAdapter(forespeakDetail.getLogList(), 1);
        mRecordRecyclerView.setAdapter(recordAdapter);
        // Added only once because this runs on each reload.
        if (mRecordRecyclerView.getItemDecorationCount() == 0) {
            mRecordRecyclerView.addItemDecoration(new SpacesItemDecoration(-2));
        }
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's check-details view open the confirm screen, read-only and
                // at that row's position.
                if (view == adapter.getViewByPosition(mRecordRecyclerView, position, R.id.mTvCheckDetails)) {
                    ARouter.getInstance().build("/details/forespeak/confirm_order")
                            .withSerializable("forespeakDetail", forespeakDetail)
                            .withInt("forespeakId", forespeakId)
                            .withBoolean("isEditor", false)
                            .withInt("lisPos", position)
                            .navigation();
                }
            }
        });
        // The parameter shadows the field; CLIENT_WILL arrives here as LOOK_HOUSE_PACT.
        if (index == LOOK_DETAILS_CHANGE) {
            // With tabFlag 1 no confirm button is offered; otherwise it reads as a plain confirm.
            if (tabFlag == 1) {
                mTvBottomSure.setVisibility(View.GONE);
            } else {
                mTvBottomSure.setVisibility(View.VISIBLE);
                mTvBottomSure.setText("确认");
            }


        } else if (index == LOOK_HOUSE_CONFIRM) {
            mTvBottomSure.setText("看房确认");
            mTvBottomSure.setVisibility(View.VISIBLE);
        } else if (index == LOOK_HOUSE_PACT) {
            // The left button becomes the client-intent entry, which the cancel handler routes to
            // the client-intent list, and the right button is hidden.
            mTvBottomCancle.setText("客户意向");
            mTvBottomSure.setText("合同签定");
            mTvBottomSure.setVisibility(View.GONE);
        }
    }
}
