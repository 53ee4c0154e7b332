/*
 * Edits the user's WeChat ID and, optionally, a WeChat QR image. The image comes from the album or
 * the camera, is cropped with UCrop, and its local path is kept in mPhotoList. On confirm, any
 * chosen image is uploaded first and its URL is sent to the presenter together with the ID;
 * otherwise an empty URL is sent. The presenter answers through updateSuc or updateError. imageUri
 * and outPutStr carry state from starting an activity to its result, so onActivityResult depends
 * on the order: camera or album first, then crop.
 */
package com.vallerex.network.child.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.presenter.NickNamePersonter;
import com.vallerex.network.child.view.NickNameView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.dialog.PictureDialog;
import lmy.com.utilslib.listener.oss.PublicOssImageOne;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

public class ChatCodeActivity extends BaseMvpTitleActivity<NickNameView, NickNamePersonter<NickNameView>> implements NickNameView {
    @BindView(R.id.nick_name_amend_edt)
    EditText nickNameEdt;
    @BindView(R.id.nick_name_clear_img)
    ImageView nickNameClear;
    @BindView(R.id.mImgWeChat)
    ImageView mImgWeChat;
    private ImmersionBar immersionBar;
    private Uri imageUri;
    /**
     * Remote URL of the uploaded image, filled by the upload callback just before it is sent.
     */
    String codeUrl = "";
    /**
     * Image URL passed in by the caller; it is loaded into the image view only when present.
     */
    String wxcode;
    private PictureDialog pictureDialog;
    /**
     * Holds at most the one cropped image path; null or empty means no new image, so confirm sends
     * an empty URL.
     */
    private List<String> mPhotoList;
    private int maxPhotoNum = 1;

    @Override
    protected NickNamePersonter<NickNameView> createPresent() {
        return new NickNamePersonter<>(this);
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
    protected int getContentView() {
        return R.layout.child_activity_nick_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Both values come from the starting intent; with no wxcode extra, the image view keeps
        // its layout default.
        nickNameEdt.setText(getIntent().getStringExtra("chatCode"));
        wxcode = getIntent().getStringExtra("wxcode");

        if (!TextUtils.isEmpty(wxcode)) {
        Glide.with(mContext)
                .load(wxcode)
                .centerCrop()
                .into(mImgWeChat);
        }

    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("确定");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    certification();
                }
            });
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setTitleText("修改微信号");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadError() {
    }

    @OnClick(R.id.nick_name_clear_img)
    public void clearClick() {
        nickNameEdt.setText("");
    }

    @OnClick(R.id.mImgWeChat)
    public void uploadWeChat() {
        pictureDialog = new PictureDialog(mContext);
        // In the picture dialog, man() opens the album and woman() opens the camera.
        pictureDialog.OnSexListener(new PictureDialog.OnSexListener() {

            @Override
            public void man() {
                startAlbum(false, maxPhotoNum);
            }

            @SuppressLint("CheckResult")
            @Override
            public void woman() {
                RxPermissions rxPermissions = new RxPermissions(ChatCodeActivity.this);
                // The camera starts only if both camera and storage-write permissions are granted;
                // a denial does nothing.
                rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean){
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        imageUri = FileProvider.getUriForFile(mContext, "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                                    } else {
                                        imageUri = Uri.fromFile(FileUtils.takePic());
                                    }
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    // Request code 22 is matched in onActivityResult as the camera
                                    // result.
                                    startActivityForResult(intent, 22);
                                }
                            }
                        });
            }
        });
    }

    private void certification() {
        final String weixin = nickNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(weixin)) {
            ToastUtils.showShortToast("请输入微信号");
            return;
        }
        // Without a cropped image, the ID is saved with an empty image URL. Otherwise the first
        // path is uploaded and the ID is saved only inside the upload callback, so nothing is sent
        // before the upload returns.
        if (mPhotoList == null || mPhotoList.size() <= 0) {
            mPresent.certification("", weixin, "");
        } else if (mPhotoList.get(0) != null) {
            new PublicOssImageOne()
                    .context(mContext)
                    .AliOss(mPhotoList.get(0), new PublicOssImageOne.OnAliossListener() {
                        @Override
                        public void onAlioss(String imgUrl) {
                            codeUrl = imgUrl;
                            mPresent.certification("", weixin, codeUrl);
                        }
                    });
        }
    }

    @Override
    public void updateSuc() {
        ToastUtils.showShortToast("修改成功");
        // The saved ID is re-read from the field and stored locally before the screen closes.
        SPUtils.putString("chat_code", nickNameEdt.getText().toString().trim());
        finish();
    }

    @Override
    public void updateError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    String outPutStr = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Camera (22) and album (23) both clear mPhotoList and
        // start a crop, and the crop result then adds the path that startUCrop returned, so a
        // cancelled crop leaves the list empty and confirm sends no image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 22://相机
                    mPhotoList = new ArrayList<>();
                    outPutStr = startUCrop();
                    break;
                case 23:
                    List<String> result = Matisse.obtainPathResult(data);
                    mPhotoList = new ArrayList<>();
                    // Only the first picked file is used, and it becomes the crop source.
                    imageUri = Uri.fromFile(new File(result.get(0)));
                    outPutStr = startUCrop();
                    break;
                case UCrop.REQUEST_CROP:
                    // The crop output Uri is only checked for null; the path stored and shown is
                    // the one saved in outPutStr when the crop started.
                    final Uri ucUri = UCrop.getOutput(data);
                    if (ucUri != null) {
                        try {
                            mPhotoList.add(outPutStr);
                            Glide.with(mContext)
                                    .load(outPutStr)
                                    .centerCrop()
                                    .into(mImgWeChat);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    private String startUCrop() {
        // The crop is written to a new file in the shared Pictures directory, named by the current
        // time in milliseconds, with the directory created if missing. The method returns that
        // absolute path without waiting for the crop to finish.
        File outFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!outFile.exists()) {
            outFile.mkdirs();
        }
        final File file = new File(outFile, System.currentTimeMillis() + ".jpg");
        String str = file.getAbsolutePath();
        Uri mDestinationUri = Uri.fromFile(file);
        UCrop uCrop = UCrop.of(imageUri, mDestinationUri);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        uCrop.withOptions(options);
        uCrop.start(this);
        return str;
    }
}
