/*
 * Runs the company registration screen. On start it asks the presenter for the existing
 * application, and authenticationContent uses the result to set the title, the submit area and the
 * form fields. The user picks a region through the presenter and a business-licence image from the
 * album or the camera. submit validates the form and, if the licence is a local file, uploads it
 * with PublicOssImageOne first. uploading then calls the presenter's create or update method,
 * chosen by the loaded id. The success callbacks reset the invite-link state and close the screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.presenter.CompanyCertificationPresenter;
import com.vallerex.network.child.view.CompanyCertificationView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.login.login.AllAttestationBean;
import lmy.com.utilslib.dialog.PictureDialog;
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
 * 公司注册
 */
@Route(path = "/child/new/sgs")
public class CompanyCertificationActivity extends BaseMvpTitleActivity<CompanyCertificationView, CompanyCertificationPresenter<CompanyCertificationView>> implements CompanyCertificationView {
    @BindView(2131493238)
    EditText fullNameEdt;
    @BindView(2131493255)
    EditText trueNameEdt;
    @BindView(2131493242)
    TextView regionTv;
    @BindView(2131493230)
    EditText addressEdt;
    @BindView(2131493232)
    ImageView businessCardImg;
    @BindView(2131493226)
    TextView reasonTv;
    @BindView(2131494526)
    RelativeLayout submitry;
    @BindView(2131493234)
    RotateTextView rotateBusinessRtv;
    @BindView(2131493235)
    TextView rotateBusinessTv;
    /**
     * Holds either a local file path from the camera or album, or the server URL set in
     * authenticationContent; submit tells these apart by whether the value contains "https".
     */
    private String businessCard;//营业证件
    /**
     * The licence URL actually sent by uploading. It is set from the server value, from the https
     * branch of submit, or from the upload callback in sendImage.
     */
    private String businessCardUrl;//营业证件
    String statusType;
    /**
     * Left at 0 when nothing is loaded, which makes uploading create a new application; a positive
     * id loaded from the server makes it update that record instead.
     */
    int id;//判断提交的类型
    /**
     * These three IDs come either from areaSuc or from the loaded application, whichever ran last,
     * and uploading sends them as they are.
     */
    private String provinceId;//省ID
    private String cityId;//市ID
    private String districtId;//区ID
    private String addressName;//地址名称
    //    审核失败理由
    String failureReason;
    private ImmersionBar immersionBar;
    /**
     * Set just before the camera is launched and read back in onActivityResult for request 22,
     * since the camera writes its photo to this URI rather than returning it.
     */
    private Uri imageUri;//拍照图片的uri
    /**
     * 图片选择器
     */
    PictureDialog pictureDialog;

    @Override
    protected CompanyCertificationPresenter<CompanyCertificationView> createPresent() {
        return new CompanyCertificationPresenter<>(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentView() {
        return R.layout.child_activity_company_certification;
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
                    // The same reset of CommonManger.INVITE_LINK and the distribution_link
                    // preference also runs after a successful create and after a successful
                    // update, so all three exits shown here leave both cleared.
                    CommonManger.INVITE_LINK = false;
                    SPUtils.putString("distribution_link", "");
                    finish();
                }
            });
        }
        setTitleText("公司注册");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void initData() {
        // Starts the presenter's load; authenticationContent is the view callback that applies an
        // AllAttestationBean to the form.
        mPresent.requestData();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Gives the presenter a transformer that disposes the streams bound with it when the
        // activity reaches DESTROY, so a late response cannot reach views that are gone.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }


    @Override
    public void companyVerError(String errorMsg) {

    }

    @Override
    public void areaSuc(String provinceName, String cityName, String districtName, String streetName,String provinceId,String cityId,String districtId,String extra) {
        //拿到省市区ID
        this.provinceId=provinceId;
        this.cityId=cityId;
        this.districtId=districtId;
     // Shows the three names joined by single spaces; for example, names A, B and C display as "A
     // B C".
     addressName=provinceName+" "+cityName+" "+districtName;
         regionTv.setText(addressName);
    }

    @Override
    public void companyVerSuc() {
        ToastUtils.showShortToast("上传成功");
        CommonManger.INVITE_LINK = false;
        SPUtils.putString("distribution_link", "");
        finish();
    }

    @Override
    public void authenticationContent(AllAttestationBean bean) {
        // If the bean or its company block is null, the method returns with the form left as it
        // is. If the status is empty, the switch is skipped and the title and submit area keep
        // their current state.
        if (bean != null) {
            AllAttestationBean.CompanyAuthentication bd = bean.getCompanyAuthentication();
            if (bd == null) {
                return;
            }
//            审核失败理由
            failureReason = bean.getCompanyAuthentication().getFailureReason();
//            审核状态  1:正在审核 2:已认证 3:审核未通过
            if (!TextUtils.isEmpty(bd.getStatus())) {
                // Statuses "1" and "2" hide the submit area, so under-review and certified records
                // cannot be sent again. Status "3" shows it together with the failure reason, and
                // any other value shows it without a reason.
                switch (bd.getStatus()) {
                    case "1":
                        setTitleText("公司注册(正在审核)");
                        submitry.setVisibility(View.GONE);
                        break;
                    case "2":
                        setTitleText("公司注册(已认证)");
                        submitry.setVisibility(View.GONE);
                        break;
                    case "3":
                        setTitleText("公司注册(审核未通过)");
                        submitry.setVisibility(View.VISIBLE);
                        reasonTv.setText("认证失败理由："+failureReason);
                        reasonTv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        setTitleText("公司注册");
                        submitry.setVisibility(View.VISIBLE);

                        break;
                }
            }
            if (bd != null) {
                //拿到当前的ID
                id=bean.getCompanyAuthentication().getId();
                String fullName = bean.getCompanyAuthentication().getFullname();
                // Each text field is filled only when the server value is non-empty, so a blank
                // value never clears the field.
                if (!TextUtils.isEmpty(fullName)) {
                    fullNameEdt.setText(fullName);
                }
                String trueName = bean.getCompanyAuthentication().getCompanyName();
                if (!TextUtils.isEmpty(trueName)) {
                    trueNameEdt.setText(trueName);
                }

                String region = bean.getCompanyAuthentication().getAddress();
                // The IDs are copied even when null or empty, overwriting any region picked
                // earlier through areaSuc.
                provinceId= bean.getCompanyAuthentication().getProvinceId();
                cityId= bean.getCompanyAuthentication().getCityId();
                districtId= bean.getCompanyAuthentication().getDistrictId();
                if (!TextUtils.isEmpty(region)) {
                    regionTv.setText(region);
                }
                String address = bean.getCompanyAuthentication().getDetailAddress();
                if (!TextUtils.isEmpty(address)) {
                    addressEdt.setText(address);
                }
                String businessUrl = bean.getCompanyAuthentication().getBusinessLicense();
                if (!TextUtils.isEmpty(businessUrl)) {
                    // The URL goes into both fields, so submit takes the https branch and sends it
                    // again without re-uploading.
                    businessCard=businessUrl;
                    businessCardUrl = businessUrl;
                    rotateBusinessRtv.setVisibility(View.VISIBLE);
                    rotateBusinessTv.setVisibility(View.GONE);
                    // The image is loaded at 74dp square into the licence preview, and the rotated
                    // label replaces the placeholder text.
                    Glide.with(mContext)
                            .load(businessUrl)
                            .override(Utils.dip2px(74),Utils.dip2px(74))
                            .into(businessCardImg);
                } else {
                        rotateBusinessRtv.setVisibility(View.GONE);
                        rotateBusinessTv.setVisibility(View.VISIBLE);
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
    public void updateCompanyError(String errorMsg) {

    }

    @OnClick(2131493249)
    public void submit() {
        // Fields are checked in form order, and the first empty one stops the submit with its own
        // toast. The region is taken from the displayed text, not from the stored IDs.
        String fullName = fullNameEdt.getText().toString().trim();
        String trueName = trueNameEdt.getText().toString().trim();
        String region = regionTv.getText().toString().trim();
        String address = addressEdt.getText().toString().trim();
        if (TextUtils.isEmpty(fullName)) {
            ToastUtils.showShortToast("请输入公司全称");
            return;
        }
        if (TextUtils.isEmpty(trueName)) {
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
        if (TextUtils.isEmpty(businessCard)) {
            ToastUtils.showShortToast("请上传营业执照");
            return;
        }
        // A value containing "https" is treated as already uploaded. Anything else is a local path
        // that must go through sendImage before uploading can run.
        if (businessCard.contains("https")) {
            //拿到图片进行网络请求
            businessCardUrl = businessCard;
            uploading();
        } else {
            sendImage(businessCard);//阿里云上传图片
        }
    }

    //图片上传(阿里云)
    private void sendImage(String path) {
        // uploading runs only from the callback, once an upload URL is returned; if the callback
        // never fires, nothing is submitted.
        new PublicOssImageOne().context(mContext)
                .AliOss(path, new PublicOssImageOne.OnAliossListener() {
                    @Override
                    public void onAlioss(String url) {
                        businessCardUrl = url;
                        uploading();
                    }
                });
    }

    private void uploading() {
        // The fields are read again here instead of being passed from submit, because this can run
        // later, inside the upload callback.
        String fullName = fullNameEdt.getText().toString().trim();
        String trueName = trueNameEdt.getText().toString().trim();
        String region = regionTv.getText().toString().trim();
        String address = addressEdt.getText().toString().trim();
        // An update sends the loaded id as a string. A create sends the literal "1" in that
        // position instead.
        if(id>0){
         mPresent.updateSimplifyCompanyApplication(fullName,trueName,provinceId,cityId,districtId,region, address, businessCardUrl,id+"");
        }else {
            mPresent.simplifyCompanyApplication(fullName, trueName, provinceId,cityId,districtId,region, address, businessCardUrl,"1");
        }
    }
    @OnClick(2131493232)
    public void businessCard() {
        // Every tap on the licence image opens a new PictureDialog through takePic.
        takePic();
    }

    @OnClick(2131493241)
    public void onViewClicked(View view) {
        // Hides the soft keyboard first if it is open, then asks the presenter to present the
        // region choice.
        if (Utils.isSHowKeyboard(regionTv)) {
            KeyboardUtils.hideKeyboard(regionTv);
        }
        mPresent.addCityView();
    }

    @OnClick(2131493247)
    public void statement() {
        // The page address is Api.APP_AGREEMENT followed directly by Api.ATTESTATION.
        startH5Activity(Api.APP_AGREEMENT + Api.ATTESTATION);
    }

    private void takePic() {
        pictureDialog = new PictureDialog(mContext);
        // man opens the album for one image, and woman requests permissions before opening the
        // camera.
        pictureDialog.OnSexListener(new PictureDialog.OnSexListener() {
            @Override
            public void man() {
                //需要筛选一张
                startAlbum(false, 1);
            }

            @Override
            public void woman() {
                // RxPermissions emits a single true only when both permissions are granted;
                // otherwise nothing is launched.
                new RxPermissions(CompanyCertificationActivity.this).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        //7.0及以上使用此方法
                                        imageUri = FileProvider.getUriForFile(mContext,
                                                "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                                        //兼容版本处理
                                    } else {
                                        //拿到指定路径的uri
                                        imageUri = Uri.fromFile(FileUtils.takePic());
                                    }
                                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    // Request code 22 is matched as the camera case in
                                    // onActivityResult.
                                    startActivityForResult(openCameraIntent, 22);
                                }
                            }
                        });
            }
        });
    }

    //    选择图片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing. Either success case sets businessCard to a local path,
        // so the next submit uploads that image first.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            String fliePath;
            switch (requestCode) {
                case 22://拍照
                    if (resultCode == RESULT_OK) {
                        Log.e("文件路径", "拍照==" + imageUri.getPath());
                        try {
                            // If decoding fails, bitmap stays null and the preview is cleared, but
                            // businessCard is still set to the path.
                            bitmap = BitmapUtil.getBitmapFormUri(mContext, imageUri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // For example, a URI path "/external_files/a.jpg" becomes the external
                        // storage directory followed by "/a.jpg".
                        if (imageUri.getPath().contains("external_files")) {
                            //FileProvider路径转换为外部存储的真实路径
                            fliePath = imageUri.getPath().replace("/external_files", "" + Environment.getExternalStorageDirectory());
                        } else {
                            fliePath = imageUri.getPath();
                        }
                        businessCard=fliePath;
                        businessCardImg.setImageBitmap(bitmap);
                        rotateBusinessRtv.setVisibility(View.VISIBLE);
                        rotateBusinessTv.setVisibility(View.GONE);
                    }
                break;
                    case 23://相册
                // Only the first selected path is used, which matches the one-image limit set in
                // man.
                List<String> pathList = Matisse.obtainPathResult(data);
                Log.e("文件路径", "相册==" + pathList.get(0));
                Uri uri;
                // The URI here is used only to decode the preview bitmap; businessCard keeps the
                // raw file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0及以上使用此方法
                    //拿到指定路径的uri
                    uri = FileProvider.getUriForFile(mContext,
                            "com.vallerex.network.broker.FileProvider", new File(pathList.get(0)));
                    //兼容版本处理
                } else {
                    //拿到指定路径的uri
                    uri = FileUtils.getImageStreamFromExternal(pathList.get(0));
                }
                try {
                    bitmap = BitmapUtil.getBitmapFormUri(mContext, uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                        businessCard=pathList.get(0);
                businessCardImg.setImageBitmap(bitmap);
                rotateBusinessRtv.setVisibility(View.VISIBLE);
                rotateBusinessTv.setVisibility(View.GONE);
                        break;
            }
        }
    }

}
