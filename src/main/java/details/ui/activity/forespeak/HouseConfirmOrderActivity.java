/*
 * Shows the confirmation sheet for a house viewing: the house header, the appointment time,
 * address and visitor count, the room number, a note and up to three photos. init injects the
 * route extras and offsets the title bar. initData builds the photo grid and fills the views from
 * forespeakDetail; when isEditor is false it locks the inputs and hides the send button. In edit
 * mode the grid's "publish_add" tile leads to the album or the camera, and their results land in
 * onActivityResult. Sending uploads the photos through PublicOssImageMore, joins the returned URLs
 * and posts them as JSON with the note and room number.
 */
package details.ui.activity.forespeak;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import details.adapter.kotlin.HouseItemLabelAdapter;
import details.adapter.kotlin.PublishPhotoAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.ForespeakDetail;
import lmy.com.utilslib.dialog.PictureDialog;
import lmy.com.utilslib.listener.oss.PhotoBean;
import lmy.com.utilslib.listener.oss.PublicOssImageMore;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.TimeUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;
import lmy.com.utilslib.view.SpaceItemFourDecoration;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/details/forespeak/confirm_order")
public class HouseConfirmOrderActivity extends BaseActivity {

    @BindView(R2.id.house_forespeak_title_rl)
    RelativeLayout mTitleRl;

    @BindView(R2.id.mTvName)
    TextView mTvName;//名字
    @BindView(R2.id.mShowImg)
    ImageView mShowImg;//标题图片
    @BindView(R2.id.mTvContent)
    TextView mTvContent;//地址
    @BindView(R2.id.mTvPrice)
    TextView mTvPrice;//总价
    @BindView(R2.id.mTvLBLabel)
    TextView mTvLBLabel;
    @BindView(R2.id.mTvDJLabel)
    TextView mTvDJLabel;
    @BindView(R2.id.house_item_price)
    TextView mTvOnePrice;//单价
    @BindView(R2.id.mTvTrait)
    TextView mTvTrait;//房源特点
    @BindView(R2.id.mLabelRecyclerView)
    RecyclerView mLabelRecyclerView;
    @BindView(R2.id.mEtHouseNum)
    EditText mEtHouseNum;//房间号

    @BindView(R2.id.house_forespeak_time_tv)
    TextView mTvForespeakTime;
    @BindView(R2.id.house_forespeak_location_ll)
    LinearLayout mLlLocation;
    @BindView(R2.id.house_forespeak_location_tv)
    TextView mTvLocation;
    @BindView(R2.id.house_forespeak_person_num_et)
    EditText mEtPersonNum;
    @BindView(R2.id.mEtFeedback)
    TextView mEtFeedback;
    @BindView(R2.id.mImgRecyclerView)
    RecyclerView mImgRecyclerView;//图片的RecyclerView
    @BindView(R2.id.mTvSendOrder)
    TextView mTvSendOrder;

    /**
     * setHouseInfoStyle reads its inspection and house and, in view mode, its log list, so the
     * caller must supply it.
     */
    @Autowired
    public ForespeakDetail forespeakDetail;
    /**
     * Sent as the "id" of the completion request.
     */
    @Autowired
    public int forespeakId;
    /**
     * When true, the add tile and the delete icons respond and sending stays visible; when false,
     * the inputs are locked and the photos come from a log entry.
     */
    @Autowired
    public boolean isEditor;//false代表查看状态
    /**
     * Index into forespeakDetail's log list, and only that entry's pictures are shown in view
     * mode.
     */
    @Autowired
    public int lisPos;


    private PictureDialog pictureDialog;
    private ImmersionBar immersionBar;

    private PublishPhotoAdapter photoAdapter;
    /**
     * In edit mode the last entry is the "publish_add" marker tile whenever fewer than maxPhotoNum
     * photos are held; every other entry is a file path or URL.
     */
    private List<String> mPhotoList;//图片地址
    /**
     * Cap on photos, and the album request asks for maxPhotoNum minus the photos already held.
     */
    private int maxPhotoNum = 3;
    /**
     * Target the camera writes to; onActivityResult reads its path back for request 22.
     */
    private Uri imageUri;


    /**
     * Both the back arrow and the send button arrive here; sending starts at uploadOss, which ends
     * in completeFroespeak.
     */
    @OnClick({R2.id.house_forespeak_back_img, R2.id.mTvSendOrder})
    public void activityClick(View v) {
        if (v.getId() == R.id.house_forespeak_back_img) {
            finish();
        } else if (v.getId() == R.id.mTvSendOrder) {
            uploadOss();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_house_confirm_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills forespeakDetail, forespeakId, isEditor and lisPos from the Intent extras.
        ARouter.getInstance().inject(this);

        //设置沉浸式颜色
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();

        //设置顶部title的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleRl.getLayoutParams();
        // The bar is not fitted to system windows and the status bar is transparent, so the title
        // is pushed down by the status bar height to keep it clear.
        int statusBarHeight = immersionBar.getStatusBarHeight(this);
        params.setMargins(0, statusBarHeight, 0, 0);
        mTitleRl.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        //初始化图片-----------
        mPhotoList = new ArrayList();
        // The list starts with only the add tile; this string is the marker that the click
        // handlers and uploadOss compare against.
        mPhotoList.add("publish_add");
        mImgRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new PublishPhotoAdapter(mPhotoList);
        mImgRecyclerView.setAdapter(photoAdapter);

        initPhotoRecyclerListener();


        // Called after the adapter exists, because view mode replaces mPhotoList and notifies the
        // adapter.
        setHouseInfoStyle(forespeakDetail);


        // In view mode the room number and note become read-only and the send button is hidden.
        if (!isEditor){
            mEtHouseNum.setEnabled(false);
            mEtHouseNum.setFocusable(false);
            mEtHouseNum.setFocusableInTouchMode(false);

            mEtFeedback.setEnabled(false);
            mEtFeedback.setFocusable(false);
            mEtFeedback.setFocusableInTouchMode(false);

            mTvSendOrder.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A Uri is Parcelable, so the camera target survives recreation in the saved bundle.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored. Request 22 comes from the camera intent below, and
        // request 23 is read as a Matisse selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 22:
                    // imageUri is a field set before the camera launched. If the activity is
                    // recreated while the camera is open, it is restored from the saved state.
                    Log.i("SSSS", "文件路径==" + imageUri.getPath());
                    List<String> photoList = new ArrayList<>();
                    // A path containing /external_files has that segment replaced by the external
                    // storage root, so /external_files/DCIM/a.jpg becomes <root>/DCIM/a.jpg; a
                    // Uri.fromFile path is used as it is.
                    if (imageUri.getPath().contains("external_files")) {
                        String storagePath = imageUri.getPath()
                                .replace("/external_files", "" + Environment.getExternalStorageDirectory());
                        photoList.add(storagePath);
                    } else {
                        photoList.add(imageUri.getPath());
                    }

                    // The trailing add tile is dropped before appending, and it is re-added only
                    // while fewer than maxPhotoNum entries remain. For example, two photos plus
                    // the tile lose the tile and gain one photo, giving three photos and no tile.
                    mPhotoList.remove(mPhotoList.size() - 1);
                    mPhotoList.addAll(photoList);
                    if (mPhotoList.size() < maxPhotoNum) mPhotoList.add("publish_add");
                    photoAdapter.notifyDataSetChanged();
                    break;
                case 23:
                    List<String> photoListResult = Matisse.obtainPathResult(data);
                    List<String> photoList1 = new ArrayList<>();
                    // Copies the selected paths so they can be appended after the add tile is
                    // removed.
                    if (photoListResult.size() > 0) {
                        for (String s : photoListResult) {
                            photoList1.add(s);
                        }
                    }
                    // Same tile handling as the camera case: remove the tile, append the new
                    // paths, and restore the tile if room is left.
                    mPhotoList.remove(mPhotoList.size() - 1);
                    mPhotoList.addAll(photoList1);
                    if (mPhotoList.size() < maxPhotoNum) mPhotoList.add("publish_add");
                    photoAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }
    }

    private void initPhotoRecyclerListener() {
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile opens the picture dialog, and only in edit mode; taps on photo
                // tiles do nothing here.
                if (isEditor && photoAdapter.getData().get(position).equals("publish_add")) {//编辑状态下点击添加图片
                    pictureDialog = new PictureDialog(mContext);
                    pictureDialog.OnSexListener(new PictureDialog.OnSexListener() {
                        @Override
                        public void man() {
                            //从相册选取
                            startAlbum(false, maxPhotoNum - (mPhotoList.size() - 1));
                        }

                        @SuppressLint("CheckResult")
                        @Override
                        public void woman() {
                            //跳转到相机
                            RxPermissions rxPermissions = new RxPermissions(HouseConfirmOrderActivity.this);
                            // With several permissions, RxPermissions emits a single true only if
                            // all of them are granted, so the camera starts only then.
                            rxPermissions.request(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                //判断当前Android版本是否不低于7.0
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    imageUri = FileProvider.getUriForFile(
                                                            mContext,
                                                            "com.vallerex.network.broker.FileProvider",
                                                            FileUtils.takePic());
                                                } else {
                                                    imageUri = Uri.fromFile(FileUtils.takePic());
                                                }
                                                // The camera writes to imageUri, and case 22 reads
                                                // the file from there rather than from the result
                                                // Intent.
                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                startActivityForResult(intent, 22);
                                            }
                                        }
                                    });
                        }
                    });
                }
            }
        });

        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the item's delete icon counts, and only in edit mode.
                if (view == adapter.getViewByPosition(mImgRecyclerView, position, R.id.mImgDelete)) {
                    if (isEditor){//是编辑状态
                        // After the tapped photo is removed, the add tile is stripped and appended
                        // again so it ends the list; three photos with no tile become two photos
                        // plus the tile.
                        mPhotoList.remove(position);
                        //剔除"publish_add",然后重新添加
                        removeAdd(mPhotoList);
                        mPhotoList.add("publish_add");
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Deletes entries equal to the add marker, changing the caller's list in place.
     */
    private void removeAdd(List<String> lits) {
        for (int i = 0; i < lits.size(); i++) {
            if (lits.get(i).equals("publish_add")) {
                lits.remove(i);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setHouseInfoStyle(ForespeakDetail d) {
        //设置看房时间
        mTvForespeakTime.setText(TimeUtils.INSTANCE.timeStamp2Date(d.getInspection().getAppointmentDate()/1000L+"" ,
                TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D_H_M()));
        //设置看房地址
        if (!TextUtils.isEmpty(d.getInspection().getAppointmentAddress())) {
            mTvLocation.setText(d.getInspection().getAppointmentAddress());
        }
        //设置看房人数
        mEtPersonNum.setText(d.getInspection().getVisitorNum() + "");
        if (!TextUtils.isEmpty(d.getInspection().getDoorNum())) {
            mEtHouseNum.setText(d.getInspection().getDoorNum());
        }

        if (!TextUtils.isEmpty(d.getInspection().getAppointmentRemark())) {
            mEtFeedback.setText(d.getInspection().getAppointmentRemark());
        }


        // In view mode the grid holds the log entry's pictures instead of the add tile, and empty
        // paths are skipped, so zero to three tiles are shown.
        if (!isEditor){
            mPhotoList.clear();
            if (!TextUtils.isEmpty(d.getLogList().get(lisPos).getPicPath1())){
                mPhotoList.add(d.getLogList().get(lisPos).getPicPath1());
            }
            if (!TextUtils.isEmpty(d.getLogList().get(lisPos).getPicPath2())){
                mPhotoList.add(d.getLogList().get(lisPos).getPicPath2());
            }
            if (!TextUtils.isEmpty(d.getLogList().get(lisPos).getPicPath3())){
                mPhotoList.add(d.getLogList().get(lisPos).getPicPath3());
            }


            photoAdapter.notifyDataSetChanged();
        }


        // The visitor count is read-only in both modes.
        mEtPersonNum.setEnabled(false);
        mEtPersonNum.setFocusable(false);
        mEtPersonNum.setFocusableInTouchMode(false);


        //设置头部房源
        EstateListBean bean = d.getHouse();
        // Each optional house field below hides its view when empty, so no blank label is shown.
        Glide.with(this).load(bean.getLogo()).into(mShowImg);
        mTvName.setText(bean.getEstateName());
        mTvContent.setText(bean.getContent());
        mTvPrice.setText(bean.getTotalPrice());
        if (!TextUtils.isEmpty(bean.getBuildingType())) {
            mTvLBLabel.setVisibility(View.VISIBLE);
            mTvLBLabel.setText(bean.getBuildingType());
        } else {
            mTvLBLabel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getGrade())) {
            mTvDJLabel.setVisibility(View.VISIBLE);
            mTvDJLabel.setText(bean.getGrade());
        } else {
            mTvDJLabel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getPrice())) {
            mTvOnePrice.setVisibility(View.VISIBLE);
            mTvOnePrice.setText(bean.getPrice() + "元/平");
        } else {
            mTvOnePrice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getSaying())) {
            mTvTrait.setVisibility(View.VISIBLE);
            mTvTrait.setText(bean.getSaying());
        } else {
            mTvTrait.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getCharacteristic())) {
            // Comma-separated characteristics become tag items, so "a,b" gives ["a", "b"].
            List<String> getCharacteristic = Arrays.asList(bean.getCharacteristic().split(","));
            HouseItemLabelAdapter itemLabelAdapter = new HouseItemLabelAdapter(getCharacteristic);
            mLabelRecyclerView.setLayoutManager(new AutoLineFeedLayoutManager(mContext, false));
            mLabelRecyclerView.addItemDecoration(new SpaceItemFourDecoration(0, 5, 5, 5));
            mLabelRecyclerView.setAdapter(itemLabelAdapter);
        }
    }


    private void uploadOss() {
        // More than one entry means at least one photo besides the add tile. Otherwise the request
        // goes out at once with an empty "urls" string.
        if (mPhotoList.size() > 1) {//有图片的情况
            List<PhotoBean> photoBeans = new ArrayList<>();
            PhotoBean photoBean;
            final List<String> photos = new ArrayList<>();
            for (int i = 0; i < mPhotoList.size(); i++) {
                if (!mPhotoList.get(i).equals("publish_add")) {
                    // Each photo is paired with its index in mPhotoList, and the marker tile is
                    // skipped.
                    photoBean = new PhotoBean(mPhotoList.get(i), i);
                    photoBeans.add(photoBean);
                }
            }

            PublicOssImageMore oss = new PublicOssImageMore();
            // onImageUrl collects the uploaded URLs in the order the callbacks arrive. onUpSuccess
            // joins them with commas, so [u1, u2] becomes "u1,u2", and then submits.
            oss.context(this, photoBeans).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                @Override
                public void onImageUrl(String url) {
                    photos.add(url);
                }

                @Override
                public void onUpSuccess() {
                    String houseImg= null;
                    for (int j = 0; j < photos.size(); j++) {
                        if (houseImg == null) {
                            houseImg = photos.get(j);
                        } else {
                            houseImg = houseImg + "," + photos.get(j);
                        }
                    }
                    completeFroespeak(houseImg);
                }
            });
        } else {
            completeFroespeak("");
        }
    }


    //发布看房确认单
    private void completeFroespeak(String houseImg) {
        // The body is sent as JSON. The fields content and doorNum take the note and room number
        // texts, converted to strings through concatenation.
        Map map = new HashMap();
        // The map is untyped, so Gson writes each value by its runtime type: id as a number, the
        // rest as strings.
        map.put("loginToken", SPUtils.getLoginToKen());
        map.put("accountId", SPUtils.getAccountId());
        map.put("urls",houseImg);
        map.put("id",forespeakId);
        map.put("content",mEtFeedback.getText()+"");
        map.put("doorNum",mEtHouseNum.getText()+"");

        String result = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), result);
        Observable<BaseHttpResult<String>> observable = Api.getDefault().completeFroespeak(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(true, this)
                .subscriber(new ProgressSubscriber() {
                    // On success the activity closes; errors leave it open with the inputs
                    // unchanged.
                    @Override
                    protected void onLoadSuccess(Object data) {
                        ToastUtils.showShortToast("发布成功");
                        finish();
                    }

                    @Override
                    protected void onLoadError(String error) {

                    }
                });
    }

}
