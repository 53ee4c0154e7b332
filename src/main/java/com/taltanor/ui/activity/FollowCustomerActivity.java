/*
 * Lets a user record a follow-up on the customer given by cid: free text, at most one photo from
 * the album or camera, an optional voice note, and a follow-up type chosen among the phone, scene
 * and group views. The voice note is uploaded as soon as recording ends, which sets playUrl and
 * description and shows a sized playback bubble. The photo stays a local path in imgUrl until the
 * user confirms. affirm then either uploads the photo first and submits from the upload callback,
 * or submits directly through the presenter, which answers with uploadFollowSuc or
 * uploadFollowError. Recording works only after initData has obtained the audio and storage
 * permissions.
 */
package com.taltanor.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.taltanor.R;
import com.taltanor.audio.listener.AudioListener;
import com.taltanor.audio.util.MediaManager;
import com.taltanor.audio.widget.AudioRecorderButton;
import com.taltanor.mvp.presenter.FollowCustomerPresenter;
import com.taltanor.mvp.view.FollowCustomerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.dialog.PictureDialog;
import lmy.com.utilslib.listener.oss.PublicAudioOss;
import lmy.com.utilslib.listener.oss.PublicOssImageOne;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 客户跟进
 */
@Route(path = "/chatHousing/index/customer")
public class FollowCustomerActivity extends BaseMvpTitleActivity<FollowCustomerView, FollowCustomerPresenter<FollowCustomerView>>
        implements FollowCustomerView {

    @BindView(R.id.follow_up_icon)
    ImageView icon;

    @BindView(R.id.follow_up_icon_clear)
    ImageView iconClear;

    @BindView(R.id.follow_up_input_Edt)
    EditText inputEdt;

    @BindView(R.id.follow_up_input_nub_tv)
    TextView inputNubTv;

    @BindView(R.id.follow_up_phone_tv)
    TextView phoneTv;

    @BindView(R.id.follow_up_scene_tv)
    TextView sceneTv;

    @BindView(R.id.follow_up_group_tv)
    TextView groupTv;

    @BindView(R.id.follow_up_ar_button)
    AudioRecorderButton arButton;

    @BindView(R.id.follow_up_whole_ry)
    RelativeLayout wholeVoiceRy;

    @BindView(R.id.follow_up_voice_ry)
    RelativeLayout voiceRy;

    @BindView(R.id.follow_up_voice_time)
    TextView time;

    @BindView(R.id.follow_up_voice_anim)
    View animView;

    /**
     * Set by autowired injection and then again in initData, where a missing extra gives 0; it is
     * the first argument of every submission.
     */
    @Autowired(name = "cid")
    int cid;
    /**
     * 头顶的一些状态栏的东西
     */
    private ImmersionBar immersionBar;
    /**
     * Holds the camera output URI between launching the camera with request code 22 and reading
     * the photo back in onActivityResult.
     */
    private Uri imageUri;
    /**
     * Recording length in seconds as text, for example "10.5"; empty means there is no voice note,
     * and affirm rounds it before sending.
     */
    private String description = "";
    /**
     * True while a voice note plays; play refuses to start again until the completion listener
     * resets it.
     */
    private boolean isPlayOver;
    /**
     * Follow-up type sent with the record: 1 for phone, 2 for scene and 3 for group, as set by
     * onViewClicked; it starts as 1.
     */
    private int type = 1;
    /**
     * Remote path returned by the audio upload, sent as the voice field of the record.
     */
    String playUrl;
    /**
     * Local file path of the chosen photo; it is uploaded only in affirm, and clearImg sets it to
     * empty.
     */
    String imgUrl;


    @Override
    protected FollowCustomerPresenter<FollowCustomerView> createPresent() {
        return new FollowCustomerPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.chat_activity_customer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // This read replaces whatever injection put in cid, so an intent without "cid" leaves it
        // at 0.
        cid = getIntent().getIntExtra("cid", 0);
        initListener();
    }

    /**
     * The recording listener is attached only when both permissions are granted; if either is
     * refused, nothing in this screen reacts to a finished recording.
     */
    @SuppressLint("CheckResult")
    private void initListener() {
        // 录音权限
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            arButton.setAudioListener(new AudioListener() {
                                @Override
                                public void wellPrepared() {
                                    LogUtils.d("wellPrepared： 开始准备");
                                }

                                @Override
                                public void onFinish(final float seconds, final String filePath) {
                                    // Each finished recording is uploaded. Only on success are
                                    // playUrl and description replaced, the bubble resized and the
                                    // local file deleted, so a failed upload keeps the previous
                                    // voice note.
                                    PublicAudioOss audioImageOne = new PublicAudioOss(filePath);
                                    audioImageOne.showDialog(mContext)
                                            .setOnPublicOssListener(new PublicAudioOss.OnPublicOssListener() {
                                                @Override
                                                public void onOssFileSuccess(String picPath, String realPath) {
                                                    LogUtils.d("音频picPath=" + picPath);
                                                    playUrl = picPath;
                                                    // The float length is kept as text, for example
                                                    // 10.5f becomes "10.5", which setWidth and affirm
                                                    // parse back.
                                                    description = seconds + "";
                                                    setWidth(description);
                                                    FileUtils.delete(filePath);
                                                }
                                            });
                                    audioImageOne.initOss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Shows the voice bubble with a width that grows linearly with the length: 15% of the screen
     * width plus up to 70% for 60 seconds.
     */
    private void setWidth(String seconds) {
        wholeVoiceRy.setVisibility(View.VISIBLE);
        WindowManager systemService = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (systemService != null) {
            systemService.getDefaultDisplay().getMetrics(displayMetrics);
        }
        //屏幕宽度
        int widthPixels = displayMetrics.widthPixels;
        //有效宽度 最长的，为屏幕宽度的 0.7
        int effectiveWidth = (int) (widthPixels * 0.7f);
        // The bubble is never narrower than this 15% base, even for a length near zero.
        int start = (int) (widthPixels * 0.15f);
        // 因为最长的 时间为 60 ,所以这里以六十为被除数
        // 录音时间的宽度按时间算
        float section = (effectiveWidth / 60) * Float.parseFloat(seconds);
        // With a 1080-pixel screen, effectiveWidth is 756 and start is 162. 756 / 60 is integer
        // division and gives 12, so "10.5" seconds gives a section of 126 and a bubble width of
        // 288.
        voiceRy.getLayoutParams().width = (int) (start + section);
        // The label shows the rounded length, for example "10.5" becomes 11.
        time.setText(Math.round(Float.parseFloat(seconds)) + "");
    }

    @Override
    public Context onContext() {
        return null;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return null;
    }


    @Override
    protected void initOther() {
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, for example "  hi " gives "2/ 30"; the 30
                // is only displayed here.
                inputNubTv.setText(s.toString().trim().length() + "/ " + 30);
            }
        });

    }

    @Override
    protected void initTitleBar() {
        // Uses the toolbar as the action bar with its own title hidden; the back view finishes the
        // activity.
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
        // 因为中间文字的显示通过 textView 来显示
        setTitleText("客户跟进");
        // ImmersionBar pads the toolbar for the status bar, and init applies its settings.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields and @OnClick methods to the activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 添加照片
     */
    @OnClick(R.id.follow_up_icon)
    public void addImg() {
        // man opens the album for one picture; woman asks for camera and storage permission before
        // taking a photo.
        new PictureDialog(mContext).OnSexListener(new PictureDialog.OnSexListener() {
            @Override
            public void man() {
                /*** 相册 **/
                startAlbum(false, 1);// (上传图片,张数)

            }

            @SuppressLint("CheckResult")
            @Override
            public void woman() {
                // 拍照权限
                new RxPermissions(FollowCustomerActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        imageUri = FileProvider.getUriForFile(mContext,
                                                "com.vallerex.network.broker.FileProvider",
                                                FileUtils.takePic());
                                    } else {
                                        imageUri = Uri.fromFile(FileUtils.takePic());
                                    }
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    // onActivityResult matches request code 22 and reads the photo
                                    // through imageUri.
                                    startActivityForResult(intent, 22);
                                }
                            }
                        });

            }
        });
    }

    @OnClick(R.id.follow_up_icon_clear)
    public void clearImg() {
        // Emptying imgUrl makes affirm skip the photo upload.
        icon.setImageResource(R.drawable.ic_publish_icon);
        imgUrl = "";
        iconClear.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or capture leaves the previous photo state untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23:
                    // 从图库中选择
                    List<String> listUri = Matisse.obtainPathResult(intent);
                    List<String> imgList = new ArrayList<>();
                    if (listUri.size() > 0) {
                        for (String s : listUri) {
                            imgList.add(s);
                        }
                    }
                    // Only the first returned path is used, for example ["/sdcard/a.jpg"] gives
                    // imgUrl "/sdcard/a.jpg", which is decoded straight from the file.
                    imgUrl = imgList.get(0);
                    icon.setImageBitmap(BitmapFactory.decodeFile(imgUrl));
                    iconClear.setVisibility(View.VISIBLE);
                    break;
                case 22:
                    // 拍照
                    List<String> cameraUri = new ArrayList<>();
                    // When a content URI path contains external_files, that segment is swapped for
                    // the external storage directory, for example "/external_files/DCIM/a.jpg"
                    // becomes the storage root followed by "/DCIM/a.jpg", so decodeFile can open
                    // it; a file URI path is used as is.
                    if (imageUri.getPath().contains("external_files")) {
                        cameraUri.add(imageUri.getPath().replace("/external_files",
                                Environment.getExternalStorageDirectory() + ""));
                    } else {
                        cameraUri.add(imageUri.getPath());
                    }
                    imgUrl = cameraUri.get(0);
                    icon.setImageBitmap(BitmapFactory.decodeFile(imgUrl));
                    iconClear.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 点击播放
     */
    @OnClick(R.id.follow_up_voice_ry)
    public void play() {
        // A tap during playback only shows a toast, so playback is not restarted while it runs.
        if (isPlayOver) {
            ToastUtils.showShortToast("正在播放");
            return;
        }
        playVideo();
    }

    /**
     * Starts the frame animation on the bubble, then plays playUrl; on completion the still icon
     * returns and play is allowed again.
     */
    private void playVideo() {
        isPlayOver = true;
        if (animView != null) {
            animView.setBackgroundResource(R.drawable.chat_play_anim_lefr);
            AnimationDrawable leftAnim = (AnimationDrawable) animView.getBackground();
            leftAnim.start();
        }
        MediaManager.playSound(playUrl, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e("播放音频", "完毕");
                if (animView != null) {
                    animView.setBackgroundResource(R.mipmap.adj_l);
                    isPlayOver = false;
                }
            }
        });
    }

    @OnClick({R.id.follow_up_phone_tv, R.id.follow_up_scene_tv, R.id.follow_up_group_tv,
            R.id.follow_up_voice_clear, R.id.follow_up_affirm})
    public void onViewClicked(View view) {
        // The type choices act like radio buttons: the tapped one gets selecteP, the other two get
        // selecteN, and type records which one was tapped.
        Drawable selecteN = getResources().getDrawable(R.drawable.selecte_n);
        Drawable selecteP = getResources().getDrawable(R.drawable.selecte_p);
        if (view.getId() == R.id.follow_up_phone_tv) {
            type = 1;
            phoneTv.setCompoundDrawablesWithIntrinsicBounds(selecteP, null, null, null);
            sceneTv.setCompoundDrawablesWithIntrinsicBounds(selecteN, null, null, null);
            groupTv.setCompoundDrawablesWithIntrinsicBounds(selecteN, null, null, null);
        } else if (view.getId() == R.id.follow_up_scene_tv) {
            type = 2;
            phoneTv.setCompoundDrawablesWithIntrinsicBounds(selecteN, null, null, null);
            sceneTv.setCompoundDrawablesWithIntrinsicBounds(selecteP, null, null, null);
            groupTv.setCompoundDrawablesWithIntrinsicBounds(selecteN, null, null, null);
        } else if (view.getId() == R.id.follow_up_group_tv) {
            type = 3;
            phoneTv.setCompoundDrawablesWithIntrinsicBounds(selecteN, null, null, null);
            sceneTv.setCompoundDrawablesWithIntrinsicBounds(selecteN, null, null, null);
            groupTv.setCompoundDrawablesWithIntrinsicBounds(selecteP, null, null, null);
        } else if (view.getId() == R.id.follow_up_voice_clear) {
            wholeVoiceRy.setVisibility(View.GONE);
            // Hides the bubble and drops the voice URL and its length.
            playUrl = "";
            description = "";
        } else if (view.getId() == R.id.follow_up_affirm) {
            affirm();
        }
    }

    /**
     * 点击确认按钮
     */
    private void affirm() {
        // The checks run in order. If nothing is entered, a toast is shown. If there is a photo,
        // it goes first to uploadImg, which then submits. Otherwise the record is sent at once.
        // For example, text "ok", no photo and description "10.5" send uploadFollowRecords(cid,
        // type, "ok", imgUrl, playUrl, "11", getIntents("type")).
        String trim = inputEdt.getText().toString().trim();
        if (TextUtils.isEmpty(trim) && TextUtils.isEmpty(imgUrl) &&
                TextUtils.isEmpty(playUrl)) {
            ToastUtils.showShortToast("请填写客户跟进内容");
        } else if (!TextUtils.isEmpty(imgUrl)) {
            //上传阿里云
            uploadImg(imgUrl, trim);
        } else if (!TextUtils.isEmpty(description)) {
            mPresent.uploadFollowRecords(cid, type, trim, imgUrl, playUrl,
                    Math.round(Float.parseFloat(description)) + "",
                    getIntents("type"));
        } else {
            // There is no voice length, so an empty string is sent in its place.
            mPresent.uploadFollowRecords(cid, type, trim, imgUrl, playUrl,
                    "", getIntents("type"));
        }
    }

    /**
     * 上传阿里云
     */
    private void uploadImg(String imgUrl, final String trim) {
        // The upload is asynchronous; trim is captured for the callback, and the record carries
        // the uploaded URL instead of the local path.
        PublicOssImageOne o = new PublicOssImageOne();
        o.context(mContext).AliOss(imgUrl, new PublicOssImageOne.OnAliossListener() {
            @Override
            public void onAlioss(String ossUrl) {
                if (!TextUtils.isEmpty(ossUrl)) {
                    if (!TextUtils.isEmpty(description)) {
                        mPresent.uploadFollowRecords(cid, type, trim, ossUrl, playUrl,
                                Math.round(Float.parseFloat(description)) + "", getIntents("type"));
                    } else {
                        mPresent.uploadFollowRecords(cid, type, trim, ossUrl, playUrl,
                                "", getIntents("type"));
                    }
                } else {
                    // An empty URL counts as failure: nothing is submitted and the screen stays
                    // open for another try.
                    ToastUtils.showShortToast("上传失败，请稍后再试");
                }
            }
        });
    }

    @Override
    public void uploadFollowSuc() {
        // The screen closes once the presenter reports success.
        ToastUtils.showShortToast("上传成功");
        finish();
    }

    @Override
    public void uploadFollowError() {
        // The screen stays open with all input kept, so the user can confirm again.
        ToastUtils.showShortToast("上传数据失败，请稍后再试");
    }
}
