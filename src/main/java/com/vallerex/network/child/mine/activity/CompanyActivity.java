/*
 * Screen for entering and submitting a company verification: full and short company name, region,
 * detail address, person in charge, phone with a verification code, and three images. The
 * presenter's loaded data arrives in authenticationContent, which sets the title and hides or
 * shows the submit area by status, then prefills fields and images. Images come from the camera or
 * the album and are stored as local paths in the slot chosen by tag. submit validates the form,
 * uploads local images one after another through PublicOssImageOne, and then uploading sends
 * either an update, when companyId is positive, or a new application. The success callbacks and
 * both back paths clear CommonManger.INVITE_LINK and the stored "distribution_link" before
 * closing.
 */
package com.vallerex.network.child.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.presenter.CompanyPresenter;
import com.vallerex.network.child.view.CompanyView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.dialog.PictureDialog;
import lmy.com.utilslib.dialog.SexDialog;
import lmy.com.utilslib.listener.PublicSendCode;
import lmy.com.utilslib.listener.oss.PublicOssImageOne;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.BitmapUtil;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.RotateTextView;

/**
 * Opened through ARouter at this path; the companion ISyringe class copies the "statusType" extra
 * into statusType when it is injected.
 */
@Route(path = "/child/new/certification")
public class CompanyActivity extends BaseMvpTitleActivity<CompanyView, CompanyPresenter<CompanyView>>
        implements CompanyView {

    @BindView(R2.id.sign_name_edt)
    EditText fullNameEdt;
    @BindView(R2.id.sign_true_name_edt)
    EditText trueNameEdt;
    @BindView(R2.id.currency_user_name_tv)
    TextView sexTv;
    @BindView(R2.id.sign_region_tv)
    TextView regionTv;
    @BindView(R2.id.sign_address_edt)
    EditText addressEdt;
    @BindView(R2.id.sign_user_edt)
    EditText userNameEdt;
    @BindView(R2.id.sign_phone_num_edt)
    EditText phoneNumberEdt;
    @BindView(R2.id.sign_code_num_edt)
    EditText codeNumberEdt;
    @BindView(R2.id.code_tv)
    TextView codeTv;
    @BindView(R2.id.reason_tv)
    TextView reasonTv;
    @BindView(R2.id.company_verify_img)
    ImageView businessCardImg;
    @BindView(R2.id.company_verify_rtv)
    RotateTextView rotateBusinessRtv;
    @BindView(R2.id.company_verify_tv)
    TextView rotateBusinessTv;
    @BindView(R2.id.verify_user_card_img)
    ImageView verifyUserCardImg;
    @BindView(R2.id.verify_user_card_rtv)
    RotateTextView verifyUserRtv;
    @BindView(R2.id.verify_user_card_tv)
    TextView verifyUserTv;
    @BindView(R2.id.template_card_img)
    ImageView templateCardImg;
    @BindView(R2.id.verify_template_rtv)
    RotateTextView verifyTemplateRtv;
    @BindView(R2.id.verify_template_tv)
    TextView verifyTemplateTv;

    @BindView(R2.id.verification_tv)
    TextView verifyStatement;
    @BindView(R2.id.company_verify_region_ly)
    LinearLayout regionLy;
    @BindView(R2.id.verification_ly)
    LinearLayout verificationly;
    @BindView(R2.id.verification_line)
    View verificationLine;
    @BindView(R2.id.submitry)
    RelativeLayout submitry;//提交
    @BindView(R2.id.template_down_img)
    ImageView templateDownImg;//查看盖章模板


    /**
     * Rejection text from the loaded application; it is set in authenticationContent and shown
     * only when the loaded status is "3".
     */
    String failureReason;
    /**
     * init overwrites this with the "status" extra, so that extra decides the first title and
     * layout; a non-empty value also sends submit down the branch that uploads only the images
     * that are not already URLs.
     */
    @Autowired
    String statusType;//1正在审核 2 已经认证 3 认证失败 ,其余任何值都表示未认证

    PictureDialog pictureDialog;//图片选择
    SexDialog sexDialog;
    Uri uritempFile;
    /**
     * Set by the three image click handlers before takePic and read in onActivityResult to decide
     * which slot receives the picture; saved and restored with imageUri across recreation.
     */
    int tag = 0;//1是营业执照，2是用户银行卡 ，3是公章审判模板
    /**
     * Seconds left in the resend countdown; 60 means idle, and getCodce ignores taps while the
     * value differs from 60.
     */
    private int timeIntervalCode = 60;//计时器
    /**
     * Subscription of the running countdown, captured in doOnSubscribe so that a failed send can
     * cancel it.
     */
    private Disposable disposable;
    /**
     * Camera output target; it is written to the saved state so it survives if the activity is
     * recreated before the camera result arrives.
     */
    private Uri imageUri;//相机拍照输出
    /**
     * Region ids come from the city picker or from the loaded application and are passed unchanged
     * to the presenter in uploading; they may be null when neither has set them.
     */
    private String provinceId, cityId, districtId, addressName;

    /**
     * Each holds either a local file path picked by the user or, after loading, the server address
     * of an earlier upload; submit tells them apart by whether the string contains "https".
     */
    private String businessCard, verifyUserCard, templateCard;//本地选择的图片
    /**
     * Addresses sent in the request: filled from the upload callbacks for local images, or copied
     * from the strings above when those are already addresses.
     */
    private String businessCardUrl, verifyUserCardUrl, templateCardUrl;//网络地址


    /**
     * Id of an existing application from authenticationContent; a positive value makes uploading
     * send an update instead of a new application, and 0 means nothing was loaded.
     */
    int companyId;

    @Override
    protected CompanyPresenter<CompanyView> createPresent() {
        return new CompanyPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_activity_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the pending camera target and image slot when the activity was recreated, so
        // onActivityResult can still place the photo in the right slot.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            tag = savedInstanceState.getInt("tag", tag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putInt("tag", tag);
    }

    @Override
    protected void init(Bundle bundle) {
        // Any injected value is replaced by the "status" extra; a missing or empty extra takes the
        // else branch, which gives the same layout as the default case.
        statusType = getIntent().getStringExtra("status");
        if (!TextUtils.isEmpty(statusType)) {
            // Statuses "1" and "2" hide the statement row, its divider line and the submit row;
            // "3" and any other value show them. authenticationContent can change this again once
            // the stored status arrives.
            switch (statusType) {
                case "1":
                    setTitleText("公司认证(正在审核)");//1,正在审核
                    verificationly.setVisibility(View.GONE);
                    verificationLine.setVisibility(View.GONE);
                    submitry.setVisibility(View.GONE);
                    break;
                case "2":
                    setTitleText("公司认证(已认证)");//2
                    verificationly.setVisibility(View.GONE);
                    verificationLine.setVisibility(View.GONE);
                    submitry.setVisibility(View.GONE);
                    break;
                case "3":
                    setTitleText("公司认证(审核未通过)");//3
                    verificationly.setVisibility(View.VISIBLE);
                    verificationLine.setVisibility(View.VISIBLE);
                    submitry.setVisibility(View.VISIBLE);
                    break;
                default:
                    setTitleText("公司认证");
                    verificationly.setVisibility(View.VISIBLE);
                    verificationLine.setVisibility(View.VISIBLE);
                    submitry.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            setTitleText("公司认证");
            verificationly.setVisibility(View.VISIBLE);
            verificationLine.setVisibility(View.VISIBLE);
            submitry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Starts loading the stored application through the presenter, then shows the seal
        // template preview from Api.ElectronicSeal at 74 dp square; tapping the preview opens it
        // full size through largerImg.
        mPresent.requestData();
        Glide.with(mContext).load(Api.ElectronicSeal).override(Utils.dip2px(74), Utils.dip2px(74)).into(templateDownImg);
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            // The toolbar arrow and the system back key both clear the invite-link flag and the
            // stored "distribution_link" before closing, as the two success callbacks do.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonManger.INVITE_LINK = false;
                    SPUtils.putString("distribution_link", "");
                    finish();
                }
            });
        }
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    private ImmersionBar immersionBar;

    @Override
    public void onLoadError() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    /**
     * Gives the presenter a transformer that ends its streams when this activity is destroyed.
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Both rows first hide the soft keyboard, tested against regionTv; the region row then opens
     * the presenter's city picker and the other row opens the sex dialog.
     */
    @OnClick({R2.id.company_verify_region_ly, R2.id.company_verify_sex_ly})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.company_verify_region_ly) {
            if (Utils.isSHowKeyboard(regionTv)) {
                KeyboardUtils.hideKeyboard(regionTv);
            }
            mPresent.addCityView();
        } else if (view.getId() == R.id.company_verify_sex_ly) {
            if (Utils.isSHowKeyboard(regionTv)) {
                KeyboardUtils.hideKeyboard(regionTv);
            }
            showSexDialog();
        }
    }

    /**
     * A fresh SexDialog is built on each tap; its two callbacks write the matching label into
     * sexTv.
     */
    private void showSexDialog() {
        sexDialog = new SexDialog(mContext);
        sexDialog.OnSexListener(new SexDialog.OnSexListener() {
            @Override
            public void man() {
                sexTv.setText("男");
            }

            @Override
            public void woman() {
                sexTv.setText("女");
            }
        });
    }

    @Override
    public void areaSuc(String province, String city, String district, String town, String provinceId, String cityId, String districtId, String code) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;

        // The region text is the province, city and district names joined by single spaces, for
        // example "A B C"; town and code are not used. This text is what submit checks for
        // emptiness and what uploading sends as the region.
        addressName = province + " " + city + " " + district;

        regionTv.setText(addressName);
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
    }

    /**
     * Called after a new application succeeds; shows a toast, clears the invite-link state and
     * closes the screen.
     */
    @Override
    public void companyVerSuc() {
        ToastUtils.showShortToast("上传成功");
        CommonManger.INVITE_LINK = false;
        SPUtils.putString("distribution_link", "");
        finish();
    }

    /**
     * Shows a fixed message and ignores msg, unlike updateCompanyError, which shows the server
     * text; the form stays filled so the user can submit again.
     */
    @Override
    public void companyVerError(String msg) {
        ToastUtils.showShortToast("上传失败");
    }

    @Override
    public void authenticationContent(AllAttestationBean information) {
        // A null reply leaves the screen exactly as init set it up.
        if (information != null) {
            AllAttestationBean.CompanyAuthentication companyAuthentication = information.getCompanyAuthentication();
            // A null CompanyAuthentication leaves failureReason null and skips the status switch.
            failureReason = companyAuthentication != null ? companyAuthentication.getFailureReason() : null;
            // The stored status takes the same branches as init and overrides the layout the
            // intent extra chose; only "3" also shows the rejection reason. An empty status keeps
            // init's layout.
            if (companyAuthentication != null && !TextUtils.isEmpty(companyAuthentication.getStatus())) {
                switch (companyAuthentication.getStatus()) {
                    case "1":
                        setTitleText("公司认证(正在审核)");//1,正在审核
                        verificationly.setVisibility(View.GONE);
                        verificationLine.setVisibility(View.GONE);
                        submitry.setVisibility(View.GONE);
                        break;
                    case "2":
                        setTitleText("公司认证(已认证)");//2
                        verificationly.setVisibility(View.GONE);
                        verificationLine.setVisibility(View.GONE);
                        submitry.setVisibility(View.GONE);
                        break;
                    case "3":
                        setTitleText("公司认证(审核未通过)");//3
                        verificationly.setVisibility(View.VISIBLE);
                        verificationLine.setVisibility(View.VISIBLE);
                        submitry.setVisibility(View.VISIBLE);
                        reasonTv.setText("认证失败理由：" + failureReason);
                        reasonTv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        setTitleText("公司认证");
                        verificationly.setVisibility(View.VISIBLE);
                        verificationLine.setVisibility(View.VISIBLE);
                        submitry.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Text fields are filled only from non-empty values, so blank stored values keep what
            // is already on screen; the three region ids, however, are copied even when null and
            // replace any earlier picker choice.
            if (companyAuthentication != null) {
                // A positive id here later switches uploading to the update call.
                companyId = information.getCompanyAuthentication().getId();
                String fullname = information.getCompanyAuthentication().getFullname();
                if (!TextUtils.isEmpty(fullname)) {
                    fullNameEdt.setText(fullname);
                }

                String companyName = information.getCompanyAuthentication().getCompanyName();
                if (!TextUtils.isEmpty(companyName)) {
                    trueNameEdt.setText(companyName);
                }

                String address = information.getCompanyAuthentication().getAddress();

                provinceId = information.getCompanyAuthentication().getProvinceId();
                cityId = information.getCompanyAuthentication().getCityId();
                districtId = information.getCompanyAuthentication().getDistrictId();


                // The stored address goes into regionTv, so it is the region text that submit
                // checks and sends; the detail address goes into addressEdt.
                if (!TextUtils.isEmpty(address)) {
                    regionTv.setText(address);
                }

                String detailAddress = information.getCompanyAuthentication().getDetailAddress();
                if (!TextUtils.isEmpty(detailAddress)) {
                    addressEdt.setText(detailAddress);
                }



                String legalPerson = information.getCompanyAuthentication().getLegalPerson();
                if (!TextUtils.isEmpty(legalPerson)) {
                    userNameEdt.setText(legalPerson);
                }



                String mobilePhone = information.getCompanyAuthentication().getMobilePhone();
                if (!TextUtils.isEmpty(mobilePhone)) {
                    phoneNumberEdt.setText(mobilePhone);
                }



                // A stored image address is put into businessCard itself, so submit finds a string
                // containing "https" and reuses it instead of uploading; the bank and seal images
                // below work the same way. With an image present the rotate label shows and the
                // placeholder text hides, and the reverse when it is empty.
                String businessLicense = information.getCompanyAuthentication().getBusinessLicense();
                if (!TextUtils.isEmpty(businessLicense)) {
                    businessCard = businessLicense;
                    rotateBusinessRtv.setVisibility(View.VISIBLE);
                    rotateBusinessTv.setVisibility(View.GONE);
                    Glide.with(mContext).load(businessLicense).override(Utils.dip2px(74), Utils.dip2px(74)).into(businessCardImg);
                } else {
                    rotateBusinessRtv.setVisibility(View.GONE);
                    rotateBusinessTv.setVisibility(View.VISIBLE);
                }

                String bankPic = information.getCompanyAuthentication().getBankPic();
                if (!TextUtils.isEmpty(bankPic)) {
                    verifyUserCard = bankPic;
                    verifyUserRtv.setVisibility(View.VISIBLE);
                    verifyUserTv.setVisibility(View.GONE);
                    Glide.with(mContext).load(bankPic).override(Utils.dip2px(74), Utils.dip2px(74)).into(verifyUserCardImg);
                } else {
                    verifyUserRtv.setVisibility(View.GONE);
                    verifyUserTv.setVisibility(View.VISIBLE);
                }

                String chapterPic = information.getCompanyAuthentication().getChapterPic();
                if (!TextUtils.isEmpty(chapterPic)) {
                    templateCard = chapterPic;
                    verifyTemplateRtv.setVisibility(View.VISIBLE);
                    verifyTemplateTv.setVisibility(View.GONE);
                    Glide.with(mContext).load(chapterPic).override(Utils.dip2px(74), Utils.dip2px(74)).into(templateCardImg);
                } else {
                    verifyTemplateRtv.setVisibility(View.GONE);
                    verifyTemplateTv.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    @Override
    public void updateCompanySuc() {
        ToastUtils.showShortToast("修改成功");
        CommonManger.INVITE_LINK = false;
        SPUtils.putString("distribution_link", "");
        finish();
    }

    @Override
    public void updateCompanyError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * Opens the full-size viewer at /branch/larger with a one-item list holding the seal template
     * address and start index 0.
     */
    @OnClick(R2.id.template_down_img)
    public void largerImg() {
        ArrayList<String> list = new ArrayList<>();
        list.add(Api.ElectronicSeal);
        ARouter.getInstance().build("/branch/larger")
                .withStringArrayList("imgPath", list)
                .withInt("id", 0)
                .withTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                .navigation();
    }

    /**
     * Each image tap records its slot in tag before opening the picker, so the result lands in the
     * matching image; the other two handlers below use 2 and 3.
     */
    @OnClick(R2.id.company_verify_img)
    public void businessCard() {
        tag = 1;
        takePic();
    }

    @OnClick(R2.id.verify_user_card_img)
    public void userCard() {
        tag = 2;
        takePic();
    }

    @OnClick(R2.id.template_card_img)
    public void templateCard() {
        tag = 3;
        takePic();
    }

    /**
     * Builds a PictureDialog: its first callback opens the album, its second asks for camera and
     * storage permissions and starts the camera only if both are granted.
     */
    private void takePic() {
        pictureDialog = new PictureDialog(mContext);
        pictureDialog.OnSexListener(new PictureDialog.OnSexListener() {
            @Override
            public void man() { //从相册选择
                // startAlbum is inherited; album results are read in the request code 23 branch of
                // onActivityResult through Matisse.
                startAlbum(false, 1);
            }

            @Override
            public void woman() { //调用相机
                new RxPermissions(CompanyActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    //通过FileProvider创建一个content类型的Uri;
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        imageUri = FileProvider.getUriForFile(mContext,
                                                "com.vallerex.network.broker.FileProvider",
                                                FileUtils.takePic());
                                    } else {
                                        imageUri = Uri.fromFile(FileUtils.takePic());
                                    }
                                    // The camera writes the photo to imageUri, which is already
                                    // stored in the field, and onActivityResult reads it back from
                                    // there under request code 22.
                                    camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    startActivityForResult(camera, 22);
                                }
                            }
                        });

            }
        });
    }

    @OnClick(R2.id.currency_sure_tv)
    public void submit() {
        // Checks run in field order and stop at the first failure with a toast; the sex field is
        // not checked.
        String fullName = fullNameEdt.getText().toString().trim();
        String companyName = trueNameEdt.getText().toString().trim();
        String region = regionTv.getText().toString().trim();
        String address = addressEdt.getText().toString().trim();
        String legalPerson = userNameEdt.getText().toString().trim();
        String phone = phoneNumberEdt.getText().toString().trim();
        String code = codeNumberEdt.getText().toString().trim();

        if (TextUtils.isEmpty(fullName)) {
            ToastUtils.showShortToast("请输入公司全称");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShortToast("请输入公司简称");
            return;
        }
        if (TextUtils.isEmpty(region)) {
            ToastUtils.showShortToast("请选择区域");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShortToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(legalPerson)) {
            ToastUtils.showShortToast("请输入负责人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入公司电话");
            return;
        }
        // Only the length is checked: a trimmed phone shorter than 9 characters, for example 8
        // digits, is rejected, and no format is enforced.
        if (phone.length() < 9) {
            ToastUtils.showShortToast("公司电话有误");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }

        // A null or empty image string means nothing was picked or loaded for that slot.
        if (TextUtils.isEmpty(businessCard)) {
            ToastUtils.showShortToast("请上传营业执照");
            return;
        }

        if (TextUtils.isEmpty(verifyUserCard)) {
            ToastUtils.showShortToast("请上传开户许可证");
            return;
        }

        if (TextUtils.isEmpty(templateCard)) {
            ToastUtils.showShortToast("请上传图片");
            return;
        }

        // With a status extra or any server URL held, only the local images are uploaded, in
        // order 1, 2, 3. Otherwise all three are uploaded in a chain through sendImage.
        if (!TextUtils.isEmpty(statusType) || businessCard.contains("https")
                || verifyUserCard.contains("https") || templateCard.contains("https")) {
            // Finds the first image that is not an https string and starts the upload chain there;
            // if all three are addresses, uploading is called with no upload. For example license
            // address, bank local, seal address calls getImageUrl(bank, 2), whose callback sees
            // that the seal contains "http" and calls uploading.
            if (businessCard.contains("https")) {
                businessCardUrl = businessCard;
                if (verifyUserCard.contains("https")) {
                    verifyUserCardUrl = verifyUserCard;
                    if (templateCard.contains("https")) {
                        templateCardUrl = templateCard;
                        uploading();
                    } else {
                        getImageUrl(templateCard, 3);
                    }
                } else {
                    getImageUrl(verifyUserCard, 2);
                }
            } else {
                getImageUrl(businessCard, 1);
            }
        } else {
            // Reached only when statusType is empty and no image string contains "https";
            // sendImage then uploads all three in order.
            sendImage(businessCard, 1);
        }


    }

    /**
     * Uploads one image, then continues with the next slot that is not already an address; unlike
     * submit it tests for "http", which also matches https. The tag parameter shadows the field,
     * so the picker slot is left unchanged, and the callback's imgUrl is the uploaded address.
     */
    private void getImageUrl(String imgUrl, int tag) {
        new PublicOssImageOne().context(mContext).AliOss(imgUrl, new PublicOssImageOne.OnAliossListener() {
            @Override
            public void onAlioss(String imgUrl) {
                // Slot 1 checks both later slots, slot 2 only the seal, and slot 3 ends the chain;
                // uploading runs only once all three address fields are set.
                switch (tag) {
                    case 1:
                        businessCardUrl = imgUrl;
                        if (verifyUserCard.contains("http")) {
                            verifyUserCardUrl = verifyUserCard;
                            if (templateCard.contains("http")) {
                                templateCardUrl = templateCard;
                                uploading();
                            } else {
                                getImageUrl(templateCard, 3);
                            }
                        } else {
                            getImageUrl(verifyUserCard, 2);
                        }
                        break;
                    case 2:
                        verifyUserCardUrl = imgUrl;
                        if (templateCard.contains("http")) {
                            templateCardUrl = templateCard;
                            uploading();
                        } else {
                            getImageUrl(templateCard, 3);
                        }
                        break;
                    case 3:
                        templateCardUrl = imgUrl;
                        uploading();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves the current image and path as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 22://相机拍照返回
                    // imageUri was set before the camera started; if the activity was recreated
                    // meanwhile it is restored from the saved state in onCreate.
                    Log.e("文件路径", "拍照==" + imageUri.getPath());
                    // If decoding fails, bitmap stays null; the path is still recorded, and
                    // setImageBitmap(null) clears the preview.
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapUtil.getBitmapFormUri(mContext, imageUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    switch (tag) {
                        case 1:
                            // When the URI path contains "external_files", that segment is
                            // replaced with the external storage directory to get a file path for
                            // upload, for example "/external_files/x.jpg" becomes the storage root
                            // plus "/x.jpg"; replace changes every occurrence. Otherwise the URI
                            // path is used as it is.
                            if (imageUri.getPath().contains("external_files")) {
                                businessCard = imageUri.getPath().replace("/external_files", "" + Environment.getExternalStorageDirectory());
                            } else {
                                businessCard = imageUri.getPath();
                            }

                            businessCardImg.setImageBitmap(bitmap);
                            rotateBusinessRtv.setVisibility(View.VISIBLE);
                            rotateBusinessTv.setVisibility(View.GONE);

                            break;
                        case 2:
                            if (imageUri.getPath().contains("external_files")) {
                                verifyUserCard = imageUri.getPath().replace("/external_files", "" + Environment.getExternalStorageDirectory());
                            } else {
                                verifyUserCard = imageUri.getPath();
                            }
                            verifyUserCardImg.setImageBitmap(bitmap);
                            verifyUserRtv.setVisibility(View.VISIBLE);
                            verifyUserTv.setVisibility(View.GONE);
                            break;
                        case 3:
                            if (imageUri.getPath().contains("external_files")) {
                                templateCard = imageUri.getPath().replace("/external_files", "" + Environment.getExternalStorageDirectory());
                            } else {
                                templateCard = imageUri.getPath();
                            }
                            templateCardImg.setImageBitmap(bitmap);
                            verifyTemplateRtv.setVisibility(View.VISIBLE);
                            verifyTemplateTv.setVisibility(View.GONE);
                            break;
                    }

                    break;
                case 23: //系统相册选择图片
                    // Only the first selected path is used; the URI built from it serves only to
                    // decode the preview, while the raw path is what gets stored and uploaded.
                    List<String> paths = Matisse.obtainPathResult(data);
                    Log.e("文件路径", "相册==" + paths.get(0));
                    Uri uri = null;
                    // The same API 24 split as in the camera branch.
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(mContext, "com.vallerex.network.broker.FileProvider",
                                new File(paths.get(0)));
                    } else {
                        uri = FileUtils.getImageStreamFromExternal(paths.get(0));
                    }
                    Bitmap bitmap1 = null;
                    try {
                        bitmap1 = BitmapUtil.getBitmapFormUri(mContext, uri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    switch (tag) {
                        case 1:
                            businessCard = paths.get(0);
                            businessCardImg.setImageBitmap(bitmap1);
                            rotateBusinessRtv.setVisibility(View.VISIBLE);
                            rotateBusinessTv.setVisibility(View.GONE);
                            break;
                        case 2:
                            verifyUserCard = paths.get(0);
                            verifyUserCardImg.setImageBitmap(bitmap1);
                            verifyUserRtv.setVisibility(View.VISIBLE);
                            verifyUserTv.setVisibility(View.GONE);

                            break;
                        case 3:
                            templateCard = paths.get(0);
                            templateCardImg.setImageBitmap(bitmap1);
                            verifyTemplateRtv.setVisibility(View.VISIBLE);
                            verifyTemplateTv.setVisibility(View.GONE);

                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Strict chain 1, 2, 3, then uploading: each callback stores its address and starts the next
     * upload, so the request goes out only after the third finishes. Unlike getImageUrl it never
     * skips a slot.
     */
    private void sendImage(String imgUrl, int tag) {
        new PublicOssImageOne().context(mContext).AliOss(imgUrl, new PublicOssImageOne.OnAliossListener() {
            @Override
            public void onAlioss(String imgUrl) {
                switch (tag) {
                    case 1:
                        businessCardUrl = imgUrl;
                        sendImage(verifyUserCard, 2);
                        break;
                    case 2:
                        verifyUserCardUrl = imgUrl;
                        sendImage(templateCard, 3);
                        break;
                    case 3:
                        templateCardUrl = imgUrl;
                        uploading();
                        break;
                }
            }
        });
    }

    /**
     * Reads the form again at send time, so edits made while the uploads ran are included.
     */
    private void uploading() {
        String fullName = fullNameEdt.getText().toString().trim();
        String companyName = trueNameEdt.getText().toString().trim();
        String region = regionTv.getText().toString().trim();
        String address = addressEdt.getText().toString().trim();
        String legalPerson = userNameEdt.getText().toString().trim();
        String phone = phoneNumberEdt.getText().toString().trim();
        String code = codeNumberEdt.getText().toString().trim();

        // A positive companyId sends an update with the id as text; otherwise a new application is
        // sent with the fixed last argument "1".
        if (companyId > 0) {
            mPresent.updateCompanyApplication(fullName, companyName, provinceId, cityId, districtId, region, address, legalPerson, phone,
                    businessCardUrl, verifyUserCardUrl, templateCardUrl, "" + companyId, code);
        } else {
            mPresent.userApplication(fullName, companyName, provinceId, cityId, districtId, region, address, legalPerson, phone,
                    businessCardUrl, verifyUserCardUrl, templateCardUrl, code, "1");
        }
    }

    /**
     * Opens the verification statement page at Api.APP_AGREEMENT with Api.ATTESTATION appended.
     */
    @OnClick(R2.id.verification_tv)
    public void statement() {
        startH5Activity(Api.APP_AGREEMENT + Api.ATTESTATION);
    }

    @OnClick(R2.id.code_tv)
    public void getCodce() {
        String phone = phoneNumberEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }

        // While a countdown runs the counter is below 60, so repeat taps are dropped until it
        // resets.
        if (timeIntervalCode != 60) {
            return;
        }

        getImageCode(phone);
    }

    /**
     * Passes the fixed action "666" to the sending helper.
     */
    private void getImageCode(String phone) {
        timeIntervalGetCode(phone, "666");
    }

    /**
     * 发送验证码并开始倒计时
     */
    public void timeIntervalGetCode(String phone, String action) {
        // The code request is sent and the countdown starts at once without waiting for the
        // result; onCodeErr resets the counter and label only if the countdown has already
        // subscribed.
        new PublicSendCode().code(new PublicSendCode.OnPublicSendCodeListener() {
            @Override
            public void onCodeErr() {
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                    timeIntervalCode = 60;
                    codeTv.setText("点击重试");
                }
            }
        }, phone, action);
        // interval(0, 1 s) with take(60) emits 60 ticks starting at once; observeOn moves the
        // label updates to the main thread, and the lifecycle binding stops the ticks when the
        // activity is destroyed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The lambda parameter shadows the field, so the field is set through
                        // CompanyActivity.this.
                        CompanyActivity.this.disposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // The first tick shows 59; the 60th brings the counter to 0, which resets
                        // it to 60 and shows the retry text, about 59 seconds after the start.
                        timeIntervalCode--;
                        codeTv.setText(timeIntervalCode + "秒后重试");
                        if (timeIntervalCode == 0) {
                            timeIntervalCode = 60;
                            codeTv.setText("点击重试");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        codeTv.setText("获取失败");
                    }
                });
    }

    /**
     * Same cleanup on the system back key as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CommonManger.INVITE_LINK = false;
        SPUtils.putString("distribution_link", "");
        finish();
    }
}
