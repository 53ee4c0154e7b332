/*
 * Screen for composing and publishing a post that is text only, a recorded video with its cover,
 * or up to six pictures, chosen by the int type that ARouter injects from the launching intent.
 * init shows the matching views and builds a picture grid whose data is the chosen picture paths
 * followed by a "publish_add" tile while fewer than six are chosen. currentNum counts the
 * pictures, and every add, delete and result handler keeps it in step with the grid. The publish
 * button in the title bar checks the input, uploads media through the OSS helpers and hands the
 * resulting URLs to the presenter, whose success callback broadcasts a refresh and closes the
 * screen.
 */
package com.example.findmodule.activity;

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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.findmodule.R;
import com.example.findmodule.adapter.PublishDynamicAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vallerex.network.child.player.PlayNativeVideoActivty;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.dialog.PictureDialog;
import lmy.com.utilslib.dialog.UserDialog;
import lmy.com.utilslib.listener.oss.PhotoBean;
import lmy.com.utilslib.listener.oss.PublicOss;
import lmy.com.utilslib.listener.oss.PublicOssImageMore;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.KeyboardUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/find/publish/dynamic")
public class PublishDynamicActivity extends BaseMvpTitleActivity<PublishDynamicView, PublishDynamicPresenter<PublishDynamicView>> implements PublishDynamicView {
    @BindView(R.id.publish_dynamic_word)
    EditText contentEdt;
    @BindView(R.id.publish_photo_rv)
    RecyclerView recyclerView;
    @BindView(R.id.publish_photo_video)
    ImageView videoImg;//封面
    @BindView(R.id.location_name)
    TextView tvHomeTitle;
    @BindView(R.id.publish_photo_video_fl)
    RelativeLayout vodeoFl;//视频布局
    PublishDynamicAdapter publishDynamicAdapter;

    @Autowired(name = "id")//文字：1     视频：2     图文：3
    int type;
    /**
     * The empty default is overwritten in createPresent and again by ARouter injection, which sets
     * null when the intent has no "tag" extra.
     */
    @Autowired
    String tag = "";
    @Autowired
    String fileVideoPath;//视频路径
    @Autowired
    String pathImage;//封面路径
    @Autowired
    String duration;//视频时间
    PictureDialog pictureDialog;//拍照
    /**
     * The camera app writes its photo here. It is saved in onSaveInstanceState and restored in
     * init, so request code 22 still finds it if the activity is recreated while the camera is
     * open.
     */
    private Uri imageUri;
    private ImmersionBar immersionBar;
    /**
     * Seeds the adapter with only the add tile; the other handlers build their own local lists.
     */
    private ArrayList<String> listImagePath = new ArrayList<>();
    /**
     * Ranges from 0 to 6 and equals the index of the add tile whenever one is shown.
     */
    int currentNum = 0;//当前图片个数
    UserDialog userDialog;
    /**
     * Reset to 1 before every publish in showTypeDialog and passed unchanged to the presenter.
     */
    int acceptType = 1;

    @Override
    protected PublishDynamicPresenter<PublishDynamicView> createPresent() {
        // Also stores the tag on the activity; the presenter gets its own value, read the same
        // way.
        tag = getIntents("tag");
        return new PublishDynamicPresenter<PublishDynamicView>(this, getIntents("tag"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a plain String event on the default EventBus each time the screen is destroyed,
        // including after a successful publish.
        EventBus.getDefault().post("刷新");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fabudongtai;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection must run before the switch, because it sets type and the video paths. A type
        // other than 1, 2 or 3 leaves both views as the layout declares them.
        ARouter.getInstance().inject(this);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        switch (type) {
            case 1:
                recyclerView.setVisibility(View.GONE);
                vodeoFl.setVisibility(View.GONE);
                break;

            case 2:
                recyclerView.setVisibility(View.GONE);
                vodeoFl.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(pathImage).centerCrop().into(videoImg);
                break;

            case 3:
                recyclerView.setVisibility(View.VISIBLE);
                vodeoFl.setVisibility(View.GONE);
                break;
        }
        initAdapter();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        listImagePath.clear();
        // Three-column grid. The data starts as the single "publish_add" tile, so with currentNum
        // 0 the tile is at index 0.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        publishDynamicAdapter = new PublishDynamicAdapter(null);
        recyclerView.setAdapter(publishDynamicAdapter);
        listImagePath.add("publish_add");
        publishDynamicAdapter.setNewData(listImagePath);
        publishDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> datas = publishDynamicAdapter.getData();
                // The add tile is recognised by its text, not by its position.
                if (datas.get(position).equals("publish_add")) {
                    pictureDialog = new PictureDialog(mContext);
                    pictureDialog.OnSexListener(new PictureDialog.OnSexListener() {

                        @SuppressLint("CheckResult")
                        @Override
                        public void man() {
                            // The first dialog option opens the album with the remaining quota:
                            // with 2 pictures already chosen, at most 4 more can be picked.
                            startAlbum(false, 6 - currentNum);
                        }

                        @SuppressLint("CheckResult")
                        @Override
                        public void woman() {
                            // The second option asks for camera and storage permission and does
                            // nothing unless both are granted.
                            RxPermissions rxPermissions = new RxPermissions(PublishDynamicActivity.this);
                            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            imageUri = FileProvider.getUriForFile(mContext, "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                                        } else {
                                            imageUri = Uri.fromFile(FileUtils.takePic());
                                        }
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        // Request code 22 is matched in onActivityResult.
                                        startActivityForResult(intent, 22);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // The chosen pictures only: the add tile at the end is left out.
                    ArrayList<String> urlArrayList = new ArrayList<>();
                    // Pictures occupy indices 0 to currentNum - 1, so the clicked position is also
                    // the picture's index in this list for the viewer.
                    for (int i = 0; i < currentNum; i++) {
                        urlArrayList.add(datas.get(i));
                    }
                    //点击图片跳转到大图界面
                    ARouter.getInstance().build("/branch/larger")
                            .withStringArrayList("imgPath", urlArrayList)
                            .withInt("id", position)
                            .navigation();
                }
            }
        });

        publishDynamicAdapter.setOnDeleteClick(new PublishDynamicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(int position) {
                // A full grid of 6 shows no add tile, so the tile is appended again only in that
                // case. For example, deleting one of 6 leaves 5 pictures plus the tile, and
                // currentNum drops to 5.
                publishDynamicAdapter.remove(position);
                if (currentNum == 6) {
                    ArrayList<String> listImagePath = new ArrayList<>();
                    listImagePath.add("publish_add");
                    publishDynamicAdapter.addData(listImagePath);
                }
                currentNum--;
            }
        });
    }

    @Override
    protected void initData() {
        tvHomeTitle.setText("发布动态");
    }

    /**
     * title初始化
     */
    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("发布");
            back.setVisibility(View.VISIBLE);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PublishDynamicActivity.this.finish();

                }
            });

            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭键盘
                    if (Utils.isSHowKeyboard(rightTv)) {
                        KeyboardUtils.hideKeyboard(rightTv);
                    }
                    // Input checks and uploads start only from this button.
                    dynamicContent();
                }
            });
        }
        setTitleText("发布动态");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    /**
     * 按类型发布动态
     */
    private void showTypeDialog() {
        // No dialog is shown here: the method resets acceptType and starts the publish path for
        // the current type.
        acceptType = 1;
        String conent = contentEdt.getText().toString().trim();

        switch (type) {
            case 1:
                // Text-only posts pass a null photosUrl, which the presenter leaves out of the
                // request.
                mPresent.publishDynanic(conent, null, acceptType);
                break;

            case 2:
                uploadVideo();
                break;

            case 3:
                uploadPhotos();
                break;
        }
    }

    /**
     * 发布视频、图文动态
     */
    private void dynamicContent() {
        String conent = contentEdt.getText().toString().trim();

        // Text is required for text and video posts. Picture posts need at least one picture but
        // may have empty text. Any other type does nothing.
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(conent)) {
                    ToastUtils.showShortToast("请输入文字");
                    return;
                }
                showTypeDialog();
                break;

            case 2:
                if (TextUtils.isEmpty(conent)) {
                    ToastUtils.showShortToast("请输入文字");
                    return;
                }
                showTypeDialog();
                break;

            case 3:
                if (currentNum < 1) {
                    ToastUtils.showShortToast("请选择图片");
                    return;
                }
                showTypeDialog();
                break;
        }
    }

    /**
     * 上传视频  封面
     */
    private void uploadVideo() {
        // Uploads the local video file and its cover together; the listener receives both remote
        // addresses.
        PublicOss publicOss = new PublicOss(fileVideoPath, pathImage);
        publicOss.setOnPublicOssListener(new PublicOss.OnPublicOssListener() {
            // The duration extra, in milliseconds, is parsed and rounded to whole seconds: "15400"
            // gives 15 and "15500" gives 16. A null or non-numeric duration throws here. The local
            // video is deleted right after the publish call returns, without waiting for its
            // success callback.
            @Override
            public void onOssFileSuccess(String videoUrl, String imagePath) {
                //发送动态
                mPresent.publishVideoDynanic(contentEdt.getText().toString().trim(), videoUrl, imagePath, Math.round(Float.parseFloat(duration) / 1000), "1", acceptType);
                //删除视频
                FileUtils.delete(fileVideoPath);
            }
        });
        publicOss.showDialog(mContext).initOss();//开始上传
    }

    /**
     * 上传图片
     */
    private void uploadPhotos() {
        List<PhotoBean> objects = new ArrayList<>();
        List<String> datas = publishDynamicAdapter.getData();
        final ArrayList<String> photos = new ArrayList<>();

        // Only the first currentNum entries are pictures, so the trailing add tile is skipped.
        // Each PhotoBean carries its grid index.
        for (int i = 0; i < currentNum; i++) {
            objects.add(new PhotoBean(datas.get(i), i));
        }

        new PublicOssImageMore().context(mContext, objects)
                .AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                    @Override
                    public void onImageUrl(String url) {
                        // URLs are appended in the order the helper reports them.
                        photos.add(url);
                    }

                    @Override
                    public void onUpSuccess() {
                        // Runs once all uploads finish: the collected URLs are joined with commas
                        // and sent with the text.
                        mPresent.publishDynanic(contentEdt.getText().toString().trim(), ArrayList2String(photos), acceptType);
                    }
                });
    }

    /**
     * Joins the items with commas and drops the trailing comma, so ["a","b"] becomes "a,b". A null
     * or empty list gives an empty string.
     */
    public String ArrayList2String(ArrayList<String> list) {
        String str = "";
        if (list != null && list.size() > 0) {
            for (String s : list)
                str = str + s + ",";
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Ties the presenter's requests to this activity so they end on DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void publishDynanicSuc() {
        Intent intent = new Intent("fjj.net.dynamic.refresh");// 刷新动态
        // Sent before finish(), which in turn fires the EventBus post in onDestroy.
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onLoadError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23://图片

                    // The add tile sits at index currentNum, so it is removed before the new paths
                    // are appended and re-added only while the total stays under six. For example,
                    // 2 existing pictures plus 3 picked gives 5 and a new tile, while 2 plus 4
                    // gives 6 and no tile.
                    List<String> pathResult = Matisse.obtainPathResult(data);
                    ArrayList<String> listImagePath = new ArrayList<>();

                    if (pathResult.size() > 0) {
                        for (String s : pathResult) {
                            listImagePath.add(s);
                        }
                    }

                    /*判断图片个数*/
                    publishDynamicAdapter.remove(currentNum);
                    currentNum = currentNum + listImagePath.size();
                    if (currentNum < 6) {
                        listImagePath.add("publish_add");
                    }
                    publishDynamicAdapter.addData(listImagePath);
                    break;

                case 22:
                    if (resultCode == RESULT_OK) {
                        Log.e("文件路径", imageUri.getPath());
                        ArrayList<String> listImagePath1 = new ArrayList<>();

                        if (imageUri.getPath().contains("external_files")) {
                            listImagePath1.add(imageUri.getPath().replace("/external_files", Environment.getExternalStorageDirectory() + ""));
                        } else {
                            listImagePath1.add(imageUri.getPath());
                        }

                        /*判断图片个数*/
                        publishDynamicAdapter.remove(currentNum);
                        // Same tile handling as the album case, with exactly one picture added.
                        currentNum = currentNum + listImagePath1.size();
                        if (currentNum < 6) {
                            listImagePath1.add("publish_add");
                        }
                        publishDynamicAdapter.addData(listImagePath1);
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.publish_photo_play)
    public void playVideo() {
        // Plays the local video file, not the uploaded copy.
        Intent intent = new Intent(mContext, PlayNativeVideoActivty.class);
        intent.putExtra("file_path", fileVideoPath);
        startActivity(intent);
    }

}
