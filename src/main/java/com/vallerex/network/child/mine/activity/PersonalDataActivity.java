/*
 * Shows and edits the signed-in account's profile from three sources: values cached in SPUtils,
 * the account record the presenter loads, and the certification states. Every onResume redraws the
 * nickname and WeChat id from SPUtils and asks the presenter again for the account and the
 * certifications, whose callbacks then fill the rows. Each direct edit goes through
 * mPresent.certification with a fixed argument order. Saved values come back through updateSuc
 * into show, which touches only the values that are non-empty, or for sex, not "-1".
 */
package com.vallerex.network.child.mine.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallerex.network.child.R;
import com.vallerex.network.child.presenter.PersonalDataPresenter;
import com.vallerex.network.child.view.PersonalDataView;
import com.zhihu.matisse.Matisse;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.dialog.SexDialog;
import lmy.com.utilslib.listener.oss.PublicOssImageOne;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * Missing from the first commit; written from its callers (MineFragment's avatar, and the route
 * "/child/PersonalDataActivity" from BridgeJsContort) and PersonalDataPresenter / PersonalDataView.
 * 个人资料: the account's avatar, nickname, WeChat id, intro, sex, birthday, region and its real-name
 * and company certification states.
 * - The account (getByAccountId) gives the avatar, sex, birthday, region, intro and WeChat QR; it and the
 *   certification states (getAll) are loaded again on every return, since the edit and
 *   certification screens change them.
 * - Avatar: picked from the device, uploaded, then saved with updateUser. Sex (SexDialog), birthday
 *   (date picker, "yyyy-MM-dd") and region (the presenter's CityDialog, province and city) are saved
 *   with updateUser too, and shown once saved (updateSuc).
 * - Nickname, WeChat id and intro open their own edit screens (NickNameActivity, ChatCodeActivity,
 *   ChangeIntroActivity); nickname and WeChat id are shown from what those screens store, the
 *   intro from the account, and its editor is handed the saved one (the WeChat id's the saved QR).
 * - The certification rows open the real-name and company certification screens by their routes.
 */
@Route(path = "/child/PersonalDataActivity")
public class PersonalDataActivity extends BaseMvpTitleActivity<PersonalDataView, PersonalDataPresenter<PersonalDataView>> implements PersonalDataView, View.OnClickListener {

    /**
     * Request code of startAlbum.
     */
    private static final int REQUEST_ALBUM = 23;

    private ImmersionBar immersionBar;
    /**
     * Each of these views is also a clickable row, and onClick tells them apart by view id.
     */
    ImageView headImg;
    TextView nameTv;
    TextView wechatTv;
    TextView introTv;
    TextView sexTv;
    TextView birthdayTv;
    TextView regionTv;
    TextView realNameTv;
    TextView companyTv;
    /**
     * Certification states from getAll: "1" in review, "2" approved, "3" refused, else none.
     */
    String companyStatus;
    /**
     * The saved intro, handed to its editor.
     */
    String intro = "";
    /**
     * The saved WeChat QR value from the account. It stays null until personAccountSuc runs, and
     * ChatCodeActivity receives it under "wxcode".
     */
    String wxCode;

    @Override
    protected PersonalDataPresenter<PersonalDataView> createPresent() {
        return new PersonalDataPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_personal_data_activity;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("个人资料");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        headImg = (ImageView) findViewById(R.id.personal_data_head_img);
        nameTv = (TextView) findViewById(R.id.personal_data_name_tv);
        wechatTv = (TextView) findViewById(R.id.personal_data_wechat_tv);
        introTv = (TextView) findViewById(R.id.personal_data_intro_tv);
        sexTv = (TextView) findViewById(R.id.personal_data_sex_tv);
        birthdayTv = (TextView) findViewById(R.id.personal_data_birthday_tv);
        regionTv = (TextView) findViewById(R.id.personal_data_region_tv);
        realNameTv = (TextView) findViewById(R.id.personal_data_real_name_tv);
        companyTv = (TextView) findViewById(R.id.personal_data_company_tv);
        // All nine views share this activity as their click listener. A view added here also needs
        // a branch in onClick, or its clicks do nothing.
        View[] rows = {headImg, nameTv, wechatTv, introTv, sexTv, birthdayTv, regionTv, realNameTv, companyTv};
        for (View row : rows) {
            row.setOnClickListener(this);
        }
        // Placeholder labels until personAccountSuc and authenticationContent fill in values;
        // statusName(null) gives the not-certified label.
        introTv.setText("个人简介");
        sexTv.setText("性别：");
        birthdayTv.setText("生日：");
        regionTv.setText("所在地区：");
        realNameTv.setText("实名认证：" + statusName(null));
        companyTv.setText("公司认证：" + statusName(null));
        // The cached avatar is drawn at once, so the header is not blank before the account
        // request returns.
        showHead(SPUtils.getUserIcon());
    }

    /**
     * Loading is left to onResume, which also runs after the first start, so nothing is requested
     * here.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nickname and WeChat id are read from SPUtils rather than the server response, so values
        // stored by their edit screens show as soon as this screen resumes.
        nameTv.setText("昵称：" + SPUtils.getUserName());
        wechatTv.setText("微信号：" + SPUtils.getChatCode());
        // Both requests repeat on every resume, and their callbacks overwrite the rows each time.
        mPresent.requestData();
        mPresent.getAll();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.personal_data_head_img) {
            // The picked image comes back through onActivityResult under REQUEST_ALBUM.
            startAlbum(false, 1);
        } else if (id == R.id.personal_data_name_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("nikeName", SPUtils.getUserName());
            startNextActivity(bundle, NickNameActivity.class);
        } else if (id == R.id.personal_data_wechat_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("chatCode", SPUtils.getChatCode());
            bundle.putString("wxcode", wxCode);
            startNextActivity(bundle, ChatCodeActivity.class);
        } else if (id == R.id.personal_data_intro_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("tag", "个人简介");
            bundle.putString("content", intro);
            startNextActivity(bundle, ChangeIntroActivity.class);
        } else if (id == R.id.personal_data_sex_tv) {
            new SexDialog(mContext).OnSexListener(new SexDialog.OnSexListener() {
                @Override
                public void man() {
                    // As the calls in this class use them, certification's arguments are, in
                    // order: sex, avatar URL, province code, city code, province name, city name
                    // and birthday. Here only sex is given, "1" for man and "2" for woman.
                    mPresent.certification("1", "", "", "", "", "", "");
                }

                @Override
                public void woman() {
                    mPresent.certification("2", "", "", "", "", "", "");
                }
            });
        } else if (id == R.id.personal_data_birthday_tv) {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker's month is zero-based, hence month + 1. Month 0 becomes "01", and
                    // %02d pads day 7 to "07".
                    String day = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                    // Sex "-1" with empty avatar and region means only the birthday is sent as a
                    // change.
                    mPresent.certification("-1", "", "", "", "", "", day);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The latest selectable date is now, and the picker opens on today, so a future
            // birthday cannot be chosen.
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            dialog.show();
        } else if (id == R.id.personal_data_region_tv) {
            // The presenter shows its region picker and answers through areaSuc.
            mPresent.addCityView();
        } else if (id == R.id.personal_data_real_name_tv) {
            ARouter.getInstance().build("/child/new/real_certification").navigation();
        } else if (id == R.id.personal_data_company_tv) {
            // The company certification screen receives the last status from getAll. That status
            // is null if getAll has not returned or carried no company entry.
            ARouter.getInstance().build("/child/new/certification")
                    .withString("status", companyStatus)
                    .navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and missing data are ignored.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            List<String> paths = Matisse.obtainPathResult(data);
            // The path list can be empty; only the first path is used.
            if (paths.isEmpty()) {
                return;
            }
            // The upload comes first. The avatar is sent to the presenter only once the upload
            // callback supplies its URL.
            new PublicOssImageOne()
                    .context(mContext)
                    .AliOss(paths.get(0), new PublicOssImageOne.OnAliossListener() {
                        @Override
                        public void onAlioss(String imgUrl) {
                            mPresent.certification("-1", imgUrl, "", "", "", "", "");
                        }
                    });
        }
    }

    private void showHead(String url) {
        // An empty URL keeps whatever image is already shown.
        if (!TextUtils.isEmpty(url)) {
            // The image is loaded at 74dp square, converted to pixels for the device's density.
            Glide.with(mContext)
                    .load(url)
                    .override(Utils.dip2px(74), Utils.dip2px(74))
                    .into(headImg);
        }
    }

    /**
     * Maps the status codes to labels. Null or any other value, such as "0", reads as not
     * certified.
     */
    private static String statusName(String status) {
        if ("1".equals(status)) {
            return "正在审核";
        } else if ("2".equals(status)) {
            return "已认证";
        } else if ("3".equals(status)) {
            return "审核未通过";
        }
        return "未认证";
    }

    @Override
    public void personAccountSuc(AccountBean bean) {
        // If any level of the response is missing, the screen stays unchanged.
        if (bean == null || bean.getAccount() == null || bean.getAccount().getYyUser() == null) {
            return;
        }
        AccountBean.Account.User user = bean.getAccount().getYyUser();
        String avatar = user.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            // The avatar is cached in SPUtils under "user_iocn", the same key show writes.
            SPUtils.putString("user_iocn", avatar);
            showHead(avatar);
        }
        // An empty gender becomes "-1" so show leaves the sex row alone. The avatar argument is
        // empty because it was handled just above.
        show(TextUtils.isEmpty(user.getGender()) ? "-1" : user.getGender(), "", user.getProvinceName(),
                user.getCityName(), user.getBirthDay());
        // intro keeps the saved text for ChangeIntroActivity. When it is empty, the row shows only
        // its label, with no colon.
        intro = TextUtils.isEmpty(user.getSignature()) ? "" : user.getSignature();
        wxCode = user.getWxCode();
        introTv.setText(TextUtils.isEmpty(intro) ? "个人简介" : "个人简介：" + intro);
    }

    @Override
    public void personAccountError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * The presenter hands back the values it saved, in this order: sex ("-1" when unchanged),
     * avatar URL, province name, city name and birthday; empty ones were not changed.
     */
    @Override
    public void updateSuc(String sex, String head, String province, String city, String birthDay) {
        ToastUtils.showShortToast("修改成功");
        show(sex, head, province, city, birthDay);
    }

    private void show(String sex, String head, String province, String city, String birthDay) {
        // Any sex other than "-1" is shown, and any value other than "1" reads as female.
        if (!"-1".equals(sex)) {
            sexTv.setText("性别：" + ("1".equals(sex) ? "男" : "女"));
        }
        if (!TextUtils.isEmpty(head)) {
            SPUtils.putString("user_iocn", head);
            showHead(head);
        }
        if (!TextUtils.isEmpty(province)) {
            // The region changes only when a province is given. The city follows after a space
            // when present, so province P with city C shows "P C", and P alone shows "P".
            regionTv.setText("所在地区：" + province + (TextUtils.isEmpty(city) ? "" : " " + city));
        }
        if (!TextUtils.isEmpty(birthDay)) {
            birthdayTv.setText("生日：" + birthDay);
        }
    }

    @Override
    public void updateError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void authenticationContent(AllAttestationBean bean) {
        if (bean == null) {
            return;
        }
        // A missing certification block reads as null, which statusName shows as not certified.
        // companyStatus is kept for the company certification screen.
        String realNameStatus = bean.getUserAuthentication() == null ? null : bean.getUserAuthentication().getStatus();
        companyStatus = bean.getCompanyAuthentication() == null ? null : bean.getCompanyAuthentication().getStatus();
        realNameTv.setText("实名认证：" + statusName(realNameStatus));
        companyTv.setText("公司认证：" + statusName(companyStatus));
    }

    /**
     * The region chosen in the presenter's CityDialog; province and city are saved.
     */
    @Override
    public void areaSuc(String provinceCode, String province, String cityCode, String city, String districtCode, String district, String streetCode, String street) {
        // Only the province and city parts of the choice are sent; district and street are
        // dropped. Sex "-1" with an empty avatar and birthday leaves those untouched.
        mPresent.certification("-1", "", provinceCode, cityCode, province, city, "");
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {

    }
}
