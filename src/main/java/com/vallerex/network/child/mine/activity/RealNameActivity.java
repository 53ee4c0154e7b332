/*
 * Shows and submits the user's real-name verification. On start the presenter loads any existing
 * record into authenticationContent, which fills the name, ID number and ID-card photo and sets
 * the title and submit area by review status. Tapping the photo opens the ID-card camera, and its
 * result puts a local image path in headUrl. Submit checks status and input, uploads the photo
 * through PublicOssImageOne and passes the returned path to the presenter: the update call for a
 * rejected record, the new-application call otherwise. Success callbacks and both back paths reset
 * the invite-link flag and the stored distribution link, then close the screen.
 */
package com.vallerex.network.child.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.presenter.RealNamePresenter;
import com.vallerex.network.child.view.RealNameView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wildma.idcardcamera.camera.CameraActivity;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.listener.oss.PublicOssImageOne;
import lmy.com.utilslib.utils.BitmapUtil;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.RotateTextView;

/**
 * 实名认证
 */
@Route(path = "/child/new/real_certification")
public class RealNameActivity extends BaseMvpTitleActivity<RealNameView, RealNamePresenter<RealNameView>> implements RealNameView {

    @BindView(R2.id.real_name_head_img)
    ImageView realNameHeadImg;
    @BindView(R2.id.real_name_edt)
    EditText realNameEdt;
    @BindView(R2.id.real_name_id_number_edt)
    EditText realNameIdNumberEdt;
    @BindView(R2.id.real_name_describe_tv)
    RotateTextView describeTv;
    @BindView(R2.id.real_name_null_tv)
    TextView nullTv;
    @BindView(R2.id.submit_ry)
    RelativeLayout submitRy;
    @BindView(R2.id.submit_line_ry)
    View submitLineRy;
    //判断失败的原因
    @BindView(R2.id.real_name_reason)
    TextView reasonTv;


    private ImmersionBar immersionBar;
    /**
     * headUrl holds either the photo URL from the loaded record or a local file path from the
     * camera. status is the record's review status string and stays unset until
     * authenticationContent assigns it.
     */
    String headUrl, status;
    //实名认证id
    int id;
    /**
     * Rejection reason from the loaded record; it is only displayed when status is "3".
     */
    String failureReason;

    @Override
    protected RealNamePresenter<RealNameView> createPresent() {
        return new RealNamePresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.child_activity_real_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The record comes back through authenticationContent, which sets id and status; submit
        // depends on both.
        mPresent.requestData();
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
                    // Leaving by the toolbar arrow clears the invite-link flag and the stored
                    // distribution link. The same reset runs after a successful submit or update
                    // and in onBackPressed.
                    CommonManger.INVITE_LINK = false;
                    SPUtils.putString("distribution_link", "");
                    finish();
                }
            });
        }
        setTitleText("实名认证");
        // Pads the toolbar below the status bar and applies ImmersionBar's status-bar styling to
        // this activity.
        com.gyf.barlibrary.ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = com.gyf.barlibrary.ImmersionBar.with(this);
        immersionBar.init();


    }

    @Override
    public Context onContext() {
        return mContext;
    }


    @Override
    public LifecycleTransformer bindLifecycle() {
        // RxLifecycle transformer the presenter can apply so its streams stop once the activity is
        // destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }


    @Override
    public void onLoadError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through RealNameActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.real_name_submit_tv)
    public void submit() {
        // A record under review ("1") or already approved ("2") cannot be edited, so submit stops
        // with a toast. With no status, the form is open.
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("1")) {//审核中
                ToastUtils.showShortToast("正在审核，不能修改");
                return;

            } else if (status.equals("2")) {//审核成功
                ToastUtils.showShortToast("认证通过，不能修改");
                return;
            }
        }
        String name, idNumber;
        // Both inputs are trimmed, so a name made only of spaces counts as empty.
        name = realNameEdt.getText().toString().trim();
        idNumber = realNameIdNumberEdt.getText().toString().trim();
        // Checks run in order (photo, name, ID number, then length), and only the first failure is
        // toasted. Numbers longer than 18 characters are rejected, but shorter non-empty ones
        // pass; for example, a 15-character number goes through.
        if (TextUtils.isEmpty(headUrl)) {
            ToastUtils.showShortToast("请上传身份证正面照");
            return;
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入您的姓名");
            return;
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showShortToast("请输入您的身份证号码");
            return;
        } else if(idNumber.length()>18){
            ToastUtils.showShortToast("身份证号码有误");
            return;
        }
        if (!TextUtils.isEmpty(status)) {
            // A rejected record ("3") is edited through updateUserApplication with its id. Any
            // other non-empty status files a new application, as does having no status.
            if (status.equals("3")) {//审核失败 用修改用户申请的接口
                // A headUrl containing "https" is sent as is, without uploading, such as the URL
                // copied from the loaded record. Anything else is treated as a local camera path
                // and uploaded first.
                if (headUrl.contains("https")) {
                    mPresent.updateUserApplication(headUrl, idNumber, name, id + "");
                } else {
                    // The upload is asynchronous, so the update is only sent from the callback
                    // once a non-empty remote path returns. An empty path only shows an
                    // upload-failure toast, and nothing is submitted.
                    new PublicOssImageOne()
                            .context(mContext)
                            .AliOss(headUrl, new PublicOssImageOne.OnAliossListener() {
                                @Override
                                public void onAlioss(String ossPath) {
                                    if (!TextUtils.isEmpty(ossPath)) {
                                        mPresent.updateUserApplication(ossPath, idNumber, name, id + "");

                                    } else {
                                        ToastUtils.showShortToast("上传失败，请稍后再试");
                                        return;
                                    }
                                }
                            });
                }
            } else {//用用户申请的接口
                // Same upload-then-submit pattern, but it calls userApplication, which takes no
                // record id.
                new PublicOssImageOne()
                        .context(mContext)
                        .AliOss(headUrl, new PublicOssImageOne.OnAliossListener() {
                            @Override
                            public void onAlioss(String ossPath) {
                                if (!TextUtils.isEmpty(ossPath)) {
                                    mPresent.userApplication(ossPath, idNumber, name);

                                } else {
                                    ToastUtils.showShortToast("上传失败，请稍后再试");
                                    return;
                                }
                            }
                        });
            }
        } else {
            // No status at all: upload the photo and file a new application.
            new PublicOssImageOne()
                    .context(mContext)
                    .AliOss(headUrl, new PublicOssImageOne.OnAliossListener() {
                        @Override
                        public void onAlioss(String ossPath) {
                            if (!TextUtils.isEmpty(ossPath)) {
                                mPresent.userApplication(ossPath, idNumber, name);

                            } else {
                                ToastUtils.showShortToast("上传失败，请稍后再试");
                                return;
                            }
                        }
                    });
        }
    }

    //拍照
    @OnClick(R2.id.real_name_head_img)
    public void takePhotograph() {
        // Opens the ID-card camera screen; the captured image path comes back in onActivityResult.
        CameraActivity.toCameraActivity(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //图片路径
        if (requestCode == 17 && resultCode == 18) {
            // Reached only for request code 17 with result code 18; any other result leaves
            // headUrl and the preview unchanged.
            String imagePath = CameraActivity.getImagePath(data);
            Log.e("图片路径", imagePath);
            // An empty path keeps the previous photo. Otherwise the local path replaces headUrl,
            // so the next submit uploads it, and the preview swaps the empty-state hint for the
            // description label.
            if (!TextUtils.isEmpty(imagePath)) {
                headUrl = imagePath;
                realNameHeadImg.setImageBitmap(BitmapUtil.getBitmap(imagePath));
                describeTv.setVisibility(View.VISIBLE);
                nullTv.setVisibility(View.GONE);

            }
        }

    }

    //实名认证成功
    @Override
    public void authenticationSuc() {
        // Clears the invite-link flag and stored distribution link, then closes the screen.
        ToastUtils.showShortToast("数据提交成功");
        CommonManger.INVITE_LINK = false;
        SPUtils.putString("distribution_link", "");
        finish();
    }

    @Override
    public void authenticationError(String error) {
        ToastUtils.showShortToast(error);
    }

    //查看是否认证过后的 info
    @Override
    public void authenticationContent(AllAttestationBean bean) {
        if (bean != null) {
            // Requires getUserAuthentication() to be non-null. The id and status read here decide
            // which branch submit takes later.
            id = bean.getUserAuthentication().getId();
            status = bean.getUserAuthentication().getStatus();
            failureReason = bean.getUserAuthentication().getFailureReason();
            //用户申请状态，1审核中，2通过，3不通过
            if (!TextUtils.isEmpty(status)) {
                // Under review or approved hides the submit area and its divider. Rejected keeps
                // them visible and shows the failure reason. Any other non-empty status shows the
                // plain title with the submit area.
                switch (status) {
                    case "1":
                        submitRy.setVisibility(View.GONE);
                        submitLineRy.setVisibility(View.GONE);
                        setTitleText("实名认证(正在审核)");
                        break;
                    case "2":
                        submitRy.setVisibility(View.GONE);
                        submitLineRy.setVisibility(View.GONE);
                        setTitleText("实名认证(已认证)");
                        break;
                    case "3":
                        submitRy.setVisibility(View.VISIBLE);
                        submitLineRy.setVisibility(View.VISIBLE);
                        setTitleText("实名认证(审核未通过)");
                        reasonTv.setText("认证失败理由："+failureReason);
                        reasonTv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        setTitleText("实名认证");
                        submitRy.setVisibility(View.VISIBLE);
                        submitLineRy.setVisibility(View.VISIBLE);
                        break;

                }

            }
            // The name and ID number fields are prefilled only when the record holds non-empty
            // values.
            String name = bean.getUserAuthentication().getTrueName();
            if (!TextUtils.isEmpty(name)) {
                realNameEdt.setText(name);

            }
            String idNumber = bean.getUserAuthentication().getIdcardNo();
            if (!TextUtils.isEmpty(idNumber)) {
                realNameIdNumberEdt.setText(idNumber);

            }
            // This local headUrl shadows the field. When non-empty it is copied into the field, so
            // a submit without retaking the photo reuses this URL. Glide loads it into the preview
            // at 74dp square.
            String headUrl = bean.getUserAuthentication().getIdcard();
            if (!TextUtils.isEmpty(headUrl)) {
                describeTv.setVisibility(View.VISIBLE);
                nullTv.setVisibility(View.GONE);
                RealNameActivity.this.headUrl = headUrl;
                Glide.with(mContext).load(headUrl).override(Utils.dip2px(74), Utils.dip2px(74)).into(realNameHeadImg);
            } else {
                // No stored photo: the empty-state hint is shown in place of the description
                // label.
                describeTv.setVisibility(View.GONE);
                nullTv.setVisibility(View.VISIBLE);
            }

        }
    }

    //修改实名认证成功
    @Override
    public void updateAuthenticationSuc() {
        // Mirrors authenticationSuc: toast, reset the invite-link state, then close.
        ToastUtils.showShortToast("修改成功");
        CommonManger.INVITE_LINK = false;
        SPUtils.putString("distribution_link", "");
        finish();
    }

    @Override
    public void updateAuthenticationError(String err) {
        ToastUtils.showShortToast(err);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then applies the same invite-link reset as the
        // toolbar arrow.
        super.onBackPressed();
        CommonManger.INVITE_LINK = false;
        SPUtils.putString("distribution_link", "");
        finish();
    }
}
