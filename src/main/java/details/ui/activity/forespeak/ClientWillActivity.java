/*
 * Shows a form for a client's intended price, down payment, signing date and remark, and either
 * creates a new record or updates the one passed in as bean. ARouter fills bean, forespeakId and
 * houseInspectionId in init, and initData copies the bean's values into the form. The send click
 * then posts the form as JSON through addClientWill when bean is null, or through uploadClientWill
 * otherwise, and finishes on success. The field time carries the signing date as a millisecond
 * timestamp string from initData or the date picker to the request builders.
 */
package details.ui.activity.forespeak;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import java.util.HashMap;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.ClientWillListBean;
import lmy.com.utilslib.dialog.MoreDataDilog;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.DataUtils;
import lmy.com.utilslib.utils.DateUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.TimeUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/details/forespeak/client_will")
public class ClientWillActivity extends BaseActivity {
    @BindView(R2.id.house_forespeak_title_rl)
    RelativeLayout mTitleRl;
    @BindView(R2.id.client_will_title_tv)
    TextView mTvTitle;
    @BindView(R2.id.client_will_price_et)
    EditText mEtClientWill;
    @BindView(R2.id.down_payment_price_et)
    TextView mTvDownPayMentPrice;
    @BindView(R2.id.signing_time_tv)
    TextView mTvSigningTime;
    @BindView(R2.id.remark_et)
    EditText mEtRemark;
    @BindView(R2.id.mTvSendOrder)
    TextView mTvSendOrder;
    private ImmersionBar immersionBar;
    /**
     * Set when the caller passes a "bean" extra, as the list's update action does. When it is
     * null, both the title and the send path use add mode.
     */
    @Autowired
    ClientWillListBean bean;
    @Autowired
    int forespeakId;
    @Autowired
    int houseInspectionId;
    private MoreDataDilog moreDataDilog;
    /**
     * Holds the signing date as a millisecond timestamp string and is sent as contractDate. It
     * stays null until initData or the picker sets it, so an add request without a picked date has
     * no contractDate key.
     */
    String time;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_client_will;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This must run before bean is read below, because injection is what fills bean.
        ARouter.getInstance().inject(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        // fitsSystemWindows(false) lets content draw under the transparent status bar, so the
        // title bar is pushed down by the status bar height. The cast assumes the title bar's
        // parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleRl.getLayoutParams();
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mTitleRl.setLayoutParams(layoutParams);
        // The title text is chosen by whether a bean was passed, matching the edit or add choice
        // made on send.
        if (bean != null) {
            mTvTitle.setText("意向修改");
        } else {
            mTvTitle.setText("意向新增");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        if (bean != null) {
            // Zero or negative prices leave the field empty instead of showing 0.
            if (bean.getPurposePrice() > 0) {
                mEtClientWill.setText("" + bean.getPurposePrice());
            }
            if (bean.getFristPrice() > 0) {
                mTvDownPayMentPrice.setText("" + bean.getFristPrice());
            }
            if (bean.getContractDate() > 0) {
                // contractDate is in milliseconds and is passed to timeStamp2Date in seconds. For
                // example, 1500000000000 becomes "1500000000".
                mTvSigningTime.setText(TimeUtils.INSTANCE.timeStamp2Date("" + bean.getContractDate() / 1000, TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D()));
            }
            mEtRemark.setText(bean.getContent());
            // This is set even when contractDate is 0, so an edit request sends "0" unless the
            // user picks a date.
            time = "" + bean.getContractDate();
        }
    }

    @OnClick({R2.id.house_forespeak_back_img, R2.id.signing_time_tv, R2.id.mTvSendOrder})
    public void activityClick(View v) {
        if (v.getId() == R.id.house_forespeak_back_img) {
            finish();
        } else if (v.getId() == R.id.signing_time_tv) {
            moreDataDilog = new MoreDataDilog(mContext, false);
            moreDataDilog.setBirthdayListener(new MoreDataDilog.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day, String hour, String minute) {
                    // Turns the picked year, month and day into a timestamp string, which later
                    // steps parse as milliseconds. It is then shown with the same seconds
                    // conversion that initData uses.
                    time = DateUtils.nSFToStampNYR(DataUtils.getEnglishNYR(year, month, day));
                    mTvSigningTime.setText(TimeUtils.INSTANCE.timeStamp2Date("" + (Long.parseLong(time) / 1000), TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D()));
                }
            });
        } else if (v.getId() == R.id.mTvSendOrder) {
            // The same send button creates or updates, depending only on whether bean was
            // injected.
            if (bean == null) {
                addClientWill();
            } else {
                uploadClientWill();
            }
        }
    }

    /**
     * 新增意向
     */
    private void addClientWill() {
        Map<String, Object> map = new HashMap<>();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("accountId", SPUtils.getAccountId());
        // The "" + prefix turns the Editable into a String. An empty price field gives "", which
        // shows a toast and stops before any request is sent.
        if (TextUtils.isEmpty("" + mEtClientWill.getText())) {
            ToastUtils.showShortToast("请输入意向价格");
            return;
        } else {
            map.put("purposePrice", "" + mEtClientWill.getText());
        }
        // Optional fields are added only when they are non-empty, so the server gets no key for a
        // blank one.
        if (!TextUtils.isEmpty("" + mEtRemark.getText())) {
            map.put("content", "" + mEtRemark.getText());
        }
        if (!TextUtils.isEmpty(time)) {
            map.put("contractDate", time);
        }
        if (!TextUtils.isEmpty("" + mTvDownPayMentPrice.getText())) {
            map.put("fristPrice", "" + mTvDownPayMentPrice.getText());
        }
        // The list's add action passes no forespeakId, which leaves it at 0, so no id key is sent.
        if (forespeakId > 0) {
            map.put("id", forespeakId);
        }
        // houseInspectionId is always sent, and it is 0 when the caller did not pass it.
        map.put("houseInspectionId", houseInspectionId);
        Gson gson = new Gson();

        String json = gson.toJson(map);

        // Gson writes the map as one JSON object: the int ids stay numbers and the form values go
        // as strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<String>> observable = Api.getDefault().addClientWill(body);
        // A progress indicator tied to this activity shows during the request. On success the
        // activity finishes, and the list screen reloads in its onResume.
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, this).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadError(String meg) {

            }

            @Override
            protected void onLoadSuccess(Object object) {
                ToastUtils.showShortToast("发布成功");
                finish();
            }
        });
    }

    /**
     * 修改意向
     */
    private void uploadClientWill(){
        // Builds the same body as addClientWill, except that id is always put and updateClientWill
        // is called.
        Map<String, Object> map = new HashMap<>();
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("accountId", SPUtils.getAccountId());
        if (TextUtils.isEmpty("" + mEtClientWill.getText())) {
            ToastUtils.showShortToast("请输入意向价格");
            return;
        } else {
            map.put("purposePrice", "" + mEtClientWill.getText());
        }
        if (!TextUtils.isEmpty("" + mEtRemark.getText())) {
            map.put("content", "" + mEtRemark.getText());
        }
        if (!TextUtils.isEmpty(time)) {
            map.put("contractDate", time);
        }
        if (!TextUtils.isEmpty("" + mTvDownPayMentPrice.getText())) {
            map.put("fristPrice", "" + mTvDownPayMentPrice.getText());
        }
        // When opened from the list's update action, forespeakId holds that row's getId value.
        map.put("id", forespeakId);
        map.put("houseInspectionId", houseInspectionId);
        Gson gson = new Gson();

        String json = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<String>> observable = Api.getDefault().updateClientWill(body);
        HttpUtil.getInstance().getBuilder().create(observable).showProgress(true, this).subscriber(new ProgressSubscriber() {
            @Override
            protected void onLoadError(String meg) {

            }

            @Override
            protected void onLoadSuccess(Object object) {
                ToastUtils.showShortToast("修改成功");
                finish();
            }
        });
    }
}
