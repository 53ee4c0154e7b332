/*
 * Builds a screen for publishing a post made of text, a video, or up to six images, chosen by the
 * injected type. init shows either the image grid or the video cover to match that type. The grid
 * adapter holds the picked image paths followed by a "publish_add" tile while fewer than six are
 * picked, and currentNum counts only the real images. The title-bar button checks the input in
 * dynamicContent, then showTypeDialog either publishes text straight through the presenter or
 * uploads the video or images first and publishes from the upload success callback. The
 * publishDynanicSuc view callback broadcasts a refresh and closes the screen.
 */
package details.ui.activity.house_manage;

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
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.player.PlayNativeVideoActivty;
import com.model_housing_details.R;
import com.model_housing_details.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.Matisse;

import details.adapter.PublishDynamicAdapter;
import details.presenter.PublishDynamicPresenter;
import details.view.PublishDynamicView;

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
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * 发布动态
 */
@Route(path = "/details/house_manage/publish_dynameic")
public class PublishDynamicActivity extends BaseMvpTitleActivity<PublishDynamicView, PublishDynamicPresenter<PublishDynamicView>> implements PublishDynamicView {

    @BindView(R2.id.publish_dynamic_word)
    EditText contentEdt;
    @BindView(R2.id.publish_photo_rv)
    RecyclerView recyclerView;
    @BindView(R2.id.publish_photo_video)
    ImageView videoImg;
    @BindView(R2.id.location_name)
    TextView tvHomeTitle;
    @BindView(R2.id.publish_photo_video_fl)
    RelativeLayout vodeoFl;
    /**
     * Sent as a string as the first argument of every publish call.
     */
    @Autowired
    int ids;
    /**
     * Filled from the route extra named "id", not from one named "type".
     */
    @Autowired(name = "id")
    int type;//1:文字 2:视频 3:图片
    @Autowired
    String pathImage;//视频时的封面
    @Autowired
    String fileVideoPath;//视频文件
    /**
     * Parsed with Float.parseFloat in uploadVideo, so it must be numeric text.
     */
    @Autowired
    String duration;//时长
    private ArrayList<String> listImagePath = new ArrayList<>();
    PublishDynamicAdapter publishDynamicAdapter;
    PictureDialog pictureDialog;
    /**
     * Count of real images in the grid, from 0 to 6; when the add tile is present it sits at index
     * currentNum.
     */
    int currentNum = 0;
    /**
     * Set when the camera is launched and read back in onActivityResult for request code 22.
     */
    private Uri imageUri;
    /**
     * Passed unchanged as the last argument of every publish call; nothing here sets it to
     * anything but 1.
     */
    int acceptType = 1;
    UserDialog userDialog;
    private ImmersionBar immersionBar;

    @Override
    protected int getContentView() {
        return R.layout.de_activity_publish_dynamic;
    }

    @Override
    protected PublishDynamicPresenter<PublishDynamicView> createPresent() {
        return new PublishDynamicPresenter<>(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection has to run first, because it fills type, ids and the video extras that the
        // switch below and the later uploads read.
        ARouter.getInstance().inject(this);
        Log.i("SSSS", " ids ==" + ids);
        // A type other than 1 to 3 leaves both areas as the layout defines them.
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
     * Sets up a three-column grid whose data starts as just the add tile, then wires tile taps,
     * image taps and deletes so the grid keeps the currentNum-plus-tile layout.
     */
    private void initAdapter() {
        listImagePath.clear();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        publishDynamicAdapter = new PublishDynamicAdapter(null);
        recyclerView.setAdapter(publishDynamicAdapter);
        listImagePath.add("publish_add");
        publishDynamicAdapter.setNewData(listImagePath);
        publishDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = publishDynamicAdapter.getData();

                // A tap on the tile starts picking; a tap on an image opens the large-image route
                // with every grid entry and the tapped position.
                if (data.get(position).equals("publish_add")) {
                    pictureDialog = new PictureDialog(mContext);
                    pictureDialog.OnSexListener(new PictureDialog.OnSexListener() {
                        @Override
                        public void man() {
                            // Caps the album pick at the slots left: with 2 images already picked,
                            // at most 4 more.
                            startAlbum(false, 6 - currentNum);
                        }

                        @SuppressLint("CheckResult")
                        @Override
                        public void woman() {
                            // The camera starts only after both camera and storage permission are
                            // granted; a denial does nothing.
                            RxPermissions rxPermissions = new RxPermissions(PublishDynamicActivity.this);
                            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // 启动相机程序
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            imageUri = FileProvider.getUriForFile(mContext,  "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                                        } else {
                                            imageUri = Uri.fromFile(FileUtils.takePic());
                                        }
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intent, 22);
                                    }

                                }
                            });
                        }
                    });

                } else {
                    // The copy holds the tile string too when the tile is present, so the
                    // positions match the grid.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        list.add(data.get(i));
                    }

                    ARouter.getInstance().build("/branch/larger").withStringArrayList("imgPath", list).withInt("id", position).navigation();


                }
            }
        });
        publishDynamicAdapter.setOnDeleteClick(new PublishDynamicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(int position) {
                publishDynamicAdapter.remove(position);
                // With 6 images the grid has no tile, so removing one must append a new tile; for
                // example 6 → remove → 5 images plus tile. Below 6 the tile already exists.
                if (currentNum == 6) {
                    ArrayList<String> addList = new ArrayList<>();
                    addList.add("publish_add");
                    publishDynamicAdapter.addData(addList);
                }
                currentNum--;
            }
        });
    }

    @Override
    protected void initData() {
        tvHomeTitle.setText(SPUtils.getHouseName());
    }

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
                    finish();
                }
            });
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the soft keyboard before the content is checked and sent.
                    if (Utils.isSHowKeyboard(rightTv)) {
                        KeyboardUtils.hideKeyboard(rightTv);
                    }
                    dynamicContent();
                }
            });
        }
        setTitleText("发布动态");
        ImmersionBar.setTitleBar(PublishDynamicActivity.this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();

    }

    /**
     * Sends the post according to type: text goes straight to the presenter with a null image
     * list, while video and images go through their upload first.
     */
    private void showTypeDialog() {
        String message = contentEdt.getText().toString().trim();
        switch (type) {
            case 1:
                mPresent.publishDynanic("" + ids, message, null, acceptType);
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
     * Text and video posts need non-empty trimmed text; image posts need at least one picked image
     * and may have empty text.
     */
    private void dynamicContent() {
        String message = contentEdt.getText().toString().trim();
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast("请输入文字");
                    return;
                }
                showTypeDialog();
                break;
            case 2:
                if (TextUtils.isEmpty(message)) {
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
     * Uploads the video file and its cover, then publishes once the upload success callback
     * delivers the remote URL and file name.
     */
    private void uploadVideo() {
        PublicOss publicOss = new PublicOss(fileVideoPath, pathImage);
        publicOss.setOnPublicOssListener(new PublicOss.OnPublicOssListener() {
            @Override
            public void onOssFileSuccess(String ossUrl, String fileName) {
                // The duration is divided by 1000 and rounded, so "15400" gives 15; a null or
                // non-numeric duration throws here.
                mPresent.publishVideoDynanic("" + ids, contentEdt.getText().toString().trim(), ossUrl, fileName, Math.round(Float.parseFloat(duration) / 1000.0f), "1", acceptType);
                // The local video file is deleted as soon as the publish request has been started.
                FileUtils.delete(fileVideoPath);
            }
        });

        publicOss.showDialog(mContext).initOss();
    }

    /**
     * Uploads each picked image, collects the returned URLs, and publishes them joined with commas
     * once the whole batch succeeds.
     */
    private void uploadPhotos() {
        List<PhotoBean> listPhoto = new ArrayList<>();
        List<String> data = publishDynamicAdapter.getData();
        ArrayList<String> listPhoto2 = new ArrayList<>();
        // Stops at currentNum so the trailing add tile is never uploaded; each image's index goes
        // along with its path.
        for (int i = 0; i < currentNum; i++) {
            listPhoto.add(new PhotoBean(data.get(i), i));
        }
        PublicOssImageMore publicOssImageMore = new PublicOssImageMore();
        publicOssImageMore.context(mContext, listPhoto).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
            @Override
            public void onImageUrl(String imgUrl) {
                // URLs are kept in the order this callback delivers them.
                listPhoto2.add(imgUrl);
            }

            @Override
            public void onUpSuccess() {
                mPresent.publishDynanic("" + ids, contentEdt.getText().toString().trim(), ArrayList2String(listPhoto2), acceptType);
            }
        });
    }


    /**
     * list 转String，元素之间用逗号隔开
     */
    public String ArrayList2String(ArrayList<String> stringList) {
        //先判断数组是否为空或者null
        if (stringList == null || stringList.size() == 0) {
            // An empty or null list gives "" rather than a lone comma.
            return "";
        }
        StringBuilder imgUrls = new StringBuilder(100);
        //遍历List，每个元素拼成String类型的字符串，用逗号隔开
        for (String url : stringList) {
            imgUrls.append(url + ",");
        }
        String url = imgUrls.substring(0, imgUrls.length() - 1);//去除最后一个逗号
        return url;
    }
    @Override
    public void onLoadError() {

    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter streams bound with this stop when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void publishDynanicSuc() {
        // Other screens listening for this action can reload their list of posts.
        sendBroadcast(new Intent("fjj.net.dynamic.refresh"));
        ToastUtils.showShortToast("发布成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures or picks leave the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 22://调取相机
                    ArrayList<String> list = new ArrayList<>();
                    Log.e("文件路径", imageUri.getPath());
                    // A FileProvider URI path begins with "/external_files", which is swapped for
                    // the external storage root to give a real file path, for example
                    // "/external_files/DCIM/a.jpg" becomes "/storage/emulated/0/DCIM/a.jpg" on a
                    // device with that root.
                    if (imageUri.getPath().contains("external_files")) {
                        list.add(imageUri.getPath().replace("/external_files", Environment.getExternalStorageDirectory() + ""));
                    } else {
                        list.add(imageUri.getPath());
                    }
                    // Removes the add tile at index currentNum before the new paths are appended,
                    // and re-adds it after them only if there is still room.
                    publishDynamicAdapter.remove(currentNum);
                    currentNum += list.size();
                    // Example: 5 images plus 1 new photo makes 6, so no tile is added back.
                    if (currentNum < 6)
                        list.add("publish_add");
                    publishDynamicAdapter.addData(list);

                    break;
                case 23://调取相册
                    // Picks are appended in the order returned; currentNum can reach 6 without
                    // going over because the album limit was 6 - currentNum.
                    List<String> mSelectPath = Matisse.obtainPathResult(data);
                    ArrayList<String> listAlbum = new ArrayList<>();
                    if (mSelectPath.size() > 0) {
                        for (String s : mSelectPath) {
                            listAlbum.add(s);
                        }
                    }
                    publishDynamicAdapter.remove(currentNum);
                    currentNum += listAlbum.size();
                    if (currentNum < 6)
                        listAlbum.add("publish_add");
                    publishDynamicAdapter.addData(listAlbum);

                    break;
            }
        }
    }

    @OnClick(R2.id.publish_photo_play)
    public void playVideo() {
        Intent intent = new Intent(mContext, PlayNativeVideoActivty.class);
        intent.putExtra("file_path", fileVideoPath);
        startActivity(intent);
    }
}
