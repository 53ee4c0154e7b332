/*
 * Collects the details of a new residential community and posts them as JSON to the addCommunity
 * endpoint. The region comes from a cascading popup that FindCityModel callbacks fill one level at
 * a time, and the metro stops come from SelectMetroInfoDialog. The property-right years come from
 * a server list, and up to eight photos come from the camera or a Matisse picker. Photos are kept
 * in listImagePath with a trailing "publish_add" entry that the grid shows as the add tile, so
 * each change to the paths removes that entry and appends it again. On save, the required fields
 * are checked, the photos are uploaded through PublicOssImageMore, and only its success callback
 * sends the community request with the returned URLs.
 */
package details.ui.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.model.FindCityModel;
import com.vallerex.network.child.popwidow.ChangeDatePopwindow;
import com.model_housing_details.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhihu.matisse.Matisse;

import details.adapter.kotlin.PublishPhotoAdapter;
import details.adapter.kotlin.ShowHouseYearAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.FindCityMoreBean;
import lmy.com.utilslib.bean.child.FindCountyMoreBean;
import lmy.com.utilslib.bean.child.FindProvinceMoreBean;
import lmy.com.utilslib.bean.child.FindTownMoreBean;
import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.dialog.PictureDialog;
import lmy.com.utilslib.dialog.SelectMetroInfoDialog;
import lmy.com.utilslib.listener.oss.PhotoBean;
import lmy.com.utilslib.listener.oss.PublicOssImageMore;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Reached through the ARouter path "/details/add_community_info". The activity is its own listener
 * for the region model, the region popup and the metro dialog, so the results of every picker
 * arrive in the callbacks below.
 */
@Route(path = "/details/add_community_info")
public class AddCommunityActivity extends BaseTitleActivity implements
        FindCityModel.OnFindCityModelListener, ChangeDatePopwindow.OnFindSearchListener, ChangeDatePopwindow.OnCityListener, SelectMetroInfoDialog.OnMetroSelectListener {

    @BindView(R.id.mTvAddress)
    TextView mTvAddress;
    @BindView(R.id.add_community_apartment_tv)
    TextView mTvApartment;
    @BindView(R.id.mTvArea)
    TextView mTvArea;
    @BindView(R.id.mEtBus)
    EditText mEtBus;
    @BindView(R.id.add_community_cottage_tv)
    TextView mTvCottage;
    @BindView(R.id.mEtFood)
    EditText mEtFood;
    @BindView(R.id.mEtMarket)
    EditText mEtMarket;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mEtDevelopers)
    EditText mEtDevelopers;
    @BindView(R.id.mEtPropertyCompany)
    EditText mEtPropertyCompany;
    @BindView(R.id.mEtGreen)
    EditText mEtGreen;
    @BindView(R.id.mEtRatio)
    EditText mEtRatio;
    @BindView(R.id.mEtShopCar)
    EditText mEtShopCar;
    @BindView(R.id.mEtTime)
    EditText mEtTime;
    @BindView(R.id.mTvMetro)
    TextView mTvMetro;
    @BindView(R.id.mRVHouseYear)
    RecyclerView mRVHouseYear;
    @BindView(R.id.mTvPackUp)
    TextView mTvPackUp;
    @BindView(R.id.mImgPackUp)
    ImageView mImgPackUp;
    @BindView(R.id.mLiPackUp)
    LinearLayout mLiPackUp;
    @BindView(R.id.add_community_residence_tv)
    TextView mTvResidence;
    @BindView(R.id.mPhotoRecycler)
    RecyclerView mPhotoRecycler;
    @BindView(R.id.mLi_pack_ly)
    LinearLayout mLiPackLy;
    @BindView(R.id.mSaveButton)
    TextView mSaveButton;
    @BindView(R.id.mEtPropertyPrice)
    EditText mEtPropertyPrice;

    private ShowHouseYearAdapter houseYearAdapter;
    PublishPhotoAdapter publishPhotoAdapter;
    /**
     * Output location for the camera shot, set just before the capture intent starts. It is saved
     * and restored with the instance state so that case 22 in onActivityResult can still read it
     * if the activity was recreated while the camera app was in front.
     */
    private Uri imageUri;
    ChangeDatePopwindow mChangeBirthDialog;
    /**
     * Created in init and reused for every region request. Its results come back through
     * onLoadMoreData, onLoadCityData, onLoadCountyData and onLoadTownData.
     */
    private FindCityModel housingModel;//获取省市区的
    private PictureDialog pictureDialog;
    /**
     * Set only in onAddressClick. provinceCode gates saving, cityCode gates the metro dialog, and
     * all three are sent as provinceId, cityId and districtId.
     */
    private String provinceCode, cityCode, districtCode;
    private ImmersionBar immersionBar;
    //数据
    private boolean packUpFlag = true;
    /**
     * Sent as buildingType. It defaults to the residence option, which matches the initial
     * highlight, and bulidType replaces it.
     */
    private String buildingType = "住宅";
    /**
     * Chosen property-right years. getHouseYears sets it to the first item from the server,
     * tapping a year cell replaces it, and it is sent only when non-empty.
     */
    private String houseTime = "";
    /**
     * Backing list of the photo grid, shared with publishPhotoAdapter. Real paths come first,
     * followed by the "publish_add" tile while the number of entries is below maxPhotoNum.
     */
    private List<String> listImagePath = new ArrayList<>();
    /**
     * Upper limit on grid entries. Once eight real photos are held, no add tile is appended.
     */
    private int maxPhotoNum = 8;

    /**
     * Comma-separated metro line and station ids built in onMetroSelect, where index n of one list
     * matches index n of the other. Example: picks (1,5) then (2,9) give "1,2" and "5,9".
     */
    private String lineIds = "";
    private String stationIds = "";

    /**
     * Shows the back arrow only when the support action bar exists, and pads the toolbar for the
     * immersive status bar set up by ImmersionBar.
     */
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
        setTitleText("新增小区信息");
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_add_community;
    }

    /**
     * The model takes this activity as its listener, so it can call findMap, context and life and
     * deliver region lists back here.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        housingModel = new FindCityModel(this);
    }

    /**
     * Keeps imageUri across recreation while the camera app is running; onRestoreInstanceState
     * reads it back under the same key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    /**
     * Builds both grids: photos in four columns and property-right years in three. It then starts
     * the year request and attaches the click listeners.
     */
    @Override
    protected void initData() {
        mPhotoRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        publishPhotoAdapter = new PublishPhotoAdapter(listImagePath);
        mPhotoRecycler.setAdapter(publishPhotoAdapter);

        // Seeds the grid with the add tile, so an empty form shows a single tappable cell.
        listImagePath.add("publish_add");
        publishPhotoAdapter.setNewData(listImagePath);

        mRVHouseYear.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter shares mPersonBeanList, which is still empty at this point; getHouseYears
        // fills it later and notifies the adapter.
        houseYearAdapter = new ShowHouseYearAdapter(mPersonBeanList);
        mRVHouseYear.setAdapter(houseYearAdapter);

        getHouseYears();

        initListener();
    }

    /**
     * Handles the camera result (22) and the picker result (23), and ignores cancelled results.
     * Both branches remove the add tile, append the new paths and add the tile back only while the
     * list has fewer than eight entries. Example: 7 photos plus a picked 1 gives 8 entries, so no
     * tile is appended.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是拍照
                case 22:
                    List<String> listPath = new ArrayList<>();
                    // For a FileProvider URI the path starts with the "/external_files" segment,
                    // which is swapped for the external storage root to get a file path. For
                    // example, "/external_files/Pictures/a.jpg" becomes "<storage
                    // root>/Pictures/a.jpg". A plain file URI path is used unchanged.
                    if (imageUri.getPath().contains("external_files")) {
                        listPath.add(imageUri.getPath().replace("/external_files", "" + Environment.getExternalStorageDirectory()));
                    } else {
                        listPath.add(imageUri.getPath());
                    }
                    removeAdd(listImagePath);
                    listImagePath.addAll(listPath);
                    if (listImagePath.size() < maxPhotoNum) {
                        listImagePath.add("publish_add");
                    }
                    publishPhotoAdapter.notifyDataSetChanged();
                    break;
                // 相册
                case 23:
                    // Matisse returns the file paths of the chosen items. They are copied into a
                    // new list before being appended.
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    List<String> mNewSelected = new ArrayList<>();
                    if (mSelected.size() > 0) {
                        for (int i = 0; i < mSelected.size(); i++) {
                            mNewSelected.add(mSelected.get(i));
                        }
                    }
                    removeAdd(listImagePath);
                    listImagePath.addAll(mNewSelected);
                    if (listImagePath.size() < maxPhotoNum) {
                        listImagePath.add("publish_add");
                    }
                    publishPhotoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Wires three behaviours. Tapping the add tile opens the source dialog, and tapping a photo
     * opens the viewer. The delete icon removes a photo, and tapping a year cell selects that
     * year.
     */
    private void initListener() {
        publishPhotoAdapter
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view,
                                            final int position) {
                        // The add tile is recognised by its placeholder string rather than by its
                        // position.
                        if (publishPhotoAdapter.getData().get(position)
                                .equals("publish_add")) {
                            pictureDialog = new PictureDialog(mContext);
                            pictureDialog
                                    .OnSexListener(new PictureDialog.OnSexListener() {
                                        @Override
                                        public void man() {
                                            // Opens the album picker limited to the free slots,
                                            // which is eight minus the real photos counted by
                                            // getImageNum.
                                            startAlbum(false,
                                                    maxPhotoNum - getImageNum());
                                        }

                                        @SuppressLint("CheckResult")
                                        @Override
                                        public void woman() {
                                            // Stops before asking for permissions when all eight
                                            // slots are already taken.
                                            if (maxPhotoNum - getImageNum() <= 0) {
                                                return;
                                            }
                                            // Camera and storage permission are requested
                                            // together. The capture intent starts only if both are
                                            // granted, and a refusal does nothing.
                                            RxPermissions rxPermissions = new RxPermissions(AddCommunityActivity.this);
                                            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .subscribe(new Consumer<Boolean>() {
                                                        @Override
                                                        public void accept(Boolean aBoolean) throws Exception {
                                                            if (aBoolean) {
                                                                Intent intent2 = new Intent(
                                                                        MediaStore.ACTION_IMAGE_CAPTURE);// 调用android自带的照相机
                                                                // From API 24 the camera gets a content URI from
                                                                // FileProvider, and below that it gets a plain file
                                                                // URI for the same new file from FileUtils.takePic.
                                                                if (Build.VERSION.SDK_INT >= 24) {
                                                                    imageUri = FileProvider.getUriForFile(mContext, "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                                                                } else {
                                                                    imageUri = Uri.fromFile(FileUtils.takePic());
                                                                }
                                                                intent2.putExtra(
                                                                        MediaStore.EXTRA_OUTPUT,
                                                                        imageUri);
                                                                // Request code 22 routes the result to the camera
                                                                // branch of onActivityResult.
                                                                startActivityForResult(intent2, 22);
                                                            }
                                                        }
                                                    });


                                        }
                                    });
                        } else {
                            // Copies the list and strips the add tile so the viewer gets only real
                            // paths. The tapped position still indexes the right photo because the
                            // tile is always last.
                            ArrayList<String> list = new ArrayList<>();
                            list.addAll(listImagePath);
                            removeAdd(list);
                            ARouter.getInstance()
                                    .build("/branch/larger")
                                    .withStringArrayList("imgPath", list)
                                    .withInt("id", position).navigation();
                        }
                    }
                });
        publishPhotoAdapter
                .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter,
                                                 View view, int position) {
                        // Acts only when the tapped child is that row's mImgDelete view.
                        if (view == adapter.getViewByPosition(
                                mPhotoRecycler,
                                position,
                                R.id.mImgDelete)) {
                            // After the photo is removed, the add tile is moved to the end.
                            // Removing any photo frees a slot, so the tile is always appended
                            // here.
                            listImagePath.remove(position);
                            publishPhotoAdapter.notifyItemRemoved(position);
                            removeAdd(listImagePath);
                            listImagePath.add("publish_add");
                            publishPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // Stores the tapped year's name as houseTime, and resetSelectState moves the highlight to
        // that cell.
        houseYearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                houseTime = mPersonBeanList.get(position).getName();
                houseYearAdapter.resetSelectState(position);
            }
        });
    }

    /**
     * Opens the region popup and starts the cascade with the province request. The popup then
     * drives the city, county and town requests through onLoadData, onCityData and onCountryData.
     */
    @OnClick({R.id.mTvArea})
    public void inArea() {
        mChangeBirthDialog = new ChangeDatePopwindow(mContext, "homeAddress");
        housingModel.requestProvinceData();
        mChangeBirthDialog.setOnFindSearchListener(this);
        mChangeBirthDialog.setCityListener(this);
    }

    //选择类型
    @OnClick({R.id.add_community_residence_tv, R.id.add_community_cottage_tv, R.id.add_community_apartment_tv})
    public void bulidType(View view) {
        // Sets buildingType from the tapped view and highlights that option with the blue
        // background and white text. The other two options get the grey background and grey text.
        if (view.getId() == R.id.add_community_residence_tv) {
            buildingType = "住宅";
            mTvResidence.setBackgroundResource(R.drawable.bg_2f71f6_corners_13dp);
            mTvCottage.setBackgroundResource(R.drawable.bg_f9f9f9_corners_13dp);
            mTvApartment.setBackgroundResource(R.drawable.bg_f9f9f9_corners_13dp);
            mTvResidence.setTextColor(getResources().getColor(R.color.v3_white));
            mTvCottage.setTextColor(getResources().getColor(R.color.color_666666));
            mTvApartment.setTextColor(getResources().getColor(R.color.color_666666));
        } else if (view.getId() == R.id.add_community_cottage_tv) {
            buildingType = "别墅";
            mTvResidence.setBackgroundResource(R.drawable.bg_f9f9f9_corners_13dp);
            mTvCottage.setBackgroundResource(R.drawable.bg_2f71f6_corners_13dp);
            mTvApartment.setBackgroundResource(R.drawable.bg_f9f9f9_corners_13dp);
            mTvResidence.setTextColor(getResources().getColor(R.color.color_666666));
            mTvCottage.setTextColor(getResources().getColor(R.color.v3_white));
            mTvApartment.setTextColor(getResources().getColor(R.color.color_666666));
        } else if (view.getId() == R.id.add_community_apartment_tv) {
            buildingType = "公寓";
            mTvResidence.setBackgroundResource(R.drawable.bg_f9f9f9_corners_13dp);
            mTvCottage.setBackgroundResource(R.drawable.bg_f9f9f9_corners_13dp);
            mTvApartment.setBackgroundResource(R.drawable.bg_2f71f6_corners_13dp);
            mTvResidence.setTextColor(getResources().getColor(R.color.color_666666));
            mTvCottage.setTextColor(getResources().getColor(R.color.color_666666));
            mTvApartment.setTextColor(getResources().getColor(R.color.v3_white));
        }
    }

    //选择地铁
    @OnClick({R.id.mTvMetro})
    public void checkMetro() {
        // The metro dialog needs a city, so it can only be opened after a region has been chosen
        // in the region popup.
        if (!TextUtils.isEmpty(cityCode)) {
            SelectMetroInfoDialog dialog = new SelectMetroInfoDialog(mContext, cityCode);
            dialog.showDialog();
            dialog.setOnMetroSelectListener(this);
        } else {
            ToastUtils.showShortToast("请先选择所在区域");
        }
    }

    //展开
    @OnClick({R.id.mLiPackUp})
    public void packUpAndAn() {
        // Toggles the optional section. When expanded, the arrow rotates to 0 and the label
        // changes to the collapse text; when collapsed, the arrow rotates to 180 and the label
        // changes to the expand text.
        if (packUpFlag) {
            packUpFlag = false;
            mLiPackLy.setVisibility(View.VISIBLE);
            mTvPackUp.setText("收起");
            mImgPackUp.animate().rotation(0);
        } else {
            packUpFlag = true;
            mLiPackLy.setVisibility(View.GONE);
            mTvPackUp.setText("展开");
            mImgPackUp.animate().rotation(180);
        }
    }

    //发布小区
    @OnClick(R.id.mSaveButton)
    public void releaseHouse() {
        // Saving always goes through uploadImg, which validates the form and uploads the photos
        // before the community is posted.
        uploadImg();
    }

    /**
     * Removes "publish_add" entries from the given list in place. It is used on the shared grid
     * list and on the copy passed to the photo viewer.
     */
    private void removeAdd(List<String> listImagePath) {
        for (int i = 0; i < listImagePath.size(); i++) {
            if (listImagePath.get(i).equals("publish_add")) {
                listImagePath.remove(i);
            }
        }
    }

    /**
     * Counts the real photos, meaning every entry except the add tile. Example:
     * ["a","b","publish_add"] gives 2.
     */
    private int getImageNum() {
        int imageNum = 0;
        for (int i = 0; i < listImagePath.size(); i++) {
            if (!listImagePath.get(i).equals("publish_add")) {
                imageNum++;
            }
        }
        return imageNum;
    }

    /**
     * Parameter map for the top-level region request. parentId is "0" here, while the later levels
     * pass the chosen parent's code.
     */
    @Override
    public Map<String, Object> findMap() {
        Map<String, Object> parmMap = new HashMap<String, Object>();
        parmMap.put("key", "YOUR_API_KEY");
        parmMap.put("parentId", "0");
        return parmMap;
    }

    /**
     * Each region list from the model is passed straight to the matching setter of the popup that
     * inArea opened, so these callbacks rely on mChangeBirthDialog already existing.
     */
    @Override
    public void onLoadMoreData(List<FindProvinceMoreBean> findProvinceMoreBeanList) {
        mChangeBirthDialog.setPData(findProvinceMoreBeanList);
    }

    @Override
    public void onLoadMoreErr() {

    }

    @Override
    public void onLoadCityData(List<FindCityMoreBean> findCityMoreBeanList) {
        mChangeBirthDialog.setCData(findCityMoreBeanList);

    }

    @Override
    public void onLoadCityErr() {

    }

    @Override
    public void onLoadCountyData(List<FindCountyMoreBean> findCountyMoreBeans) {
        mChangeBirthDialog.setCoutryData(findCountyMoreBeans);

    }

    @Override
    public void onLoadCountyErr() {

    }

    @Override
    public void onLoadTownData(List<FindTownMoreBean> findTownlMoreBeans) {
        mChangeBirthDialog.setTownData(findTownlMoreBeans);

    }

    @Override
    public void onLoadTownErr() {

    }

    @Override
    public Context context() {
        return mContext;
    }

    @Override
    public LifecycleTransformer life() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }


    /**
     * Called when the user confirms a region. The area text shows city, county and town. Only the
     * province, city and district codes are kept for the request.
     */
    @Override
    public void onAddressClick(String getSheng, String city, String getCoutry, String getTown, String getname, String provinceCode, String getCityCode, String coutryCode, String getTownCode) {
        mTvArea.setText(city + " " + getCoutry + " " + getTown);
        this.provinceCode = provinceCode;
        this.cityCode = getCityCode;
        this.districtCode = coutryCode;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMetroSelect(long lineId, String lineName, long stationId, String stationName) {
        Log.i("SSSS", "lineId==" + lineId);
        Log.i("SSSS", "lineName==" + lineName);
        Log.i("SSSS", "stationId==" + stationId);
        Log.i("SSSS", "stationName==" + stationName);
        // Appends each pick as "line-station", separated by commas. Example: picking line A
        // station B and then line C station D shows "A-B,C-D".
        if (!TextUtils.isEmpty(mTvMetro.getText().toString())) {
            mTvMetro.setText(mTvMetro.getText().toString() + "," + lineName + "-" + stationName);
        } else {
            mTvMetro.setText(lineName + "-" + stationName);
        }
        // The first id starts the list, and each later id is added after a comma. The same pattern
        // is used for stationIds.
        if (lineIds.equals("")) {
            lineIds = lineId + "";
        } else {
            lineIds = lineIds + "," + lineId + "";
        }
        if (stationIds.equals("")) {
            stationIds = stationId + "";
        } else {
            stationIds = stationIds + "," + stationId + "";
        }
    }

    /**
     * The popup calls this with a province code. The code becomes parentId for the city request,
     * whose result arrives in onLoadCityData.
     */
    @Override
    public void onLoadData(String pcode) {
        Map<String, Object> parmMap = new HashMap<String, Object>();
        parmMap.put("key", "YOUR_API_KEY");
        parmMap.put("parentId", pcode);
        housingModel.requestCityData(parmMap);
    }

    /**
     * Same pattern one level down: a city code becomes parentId for the county request, answered
     * in onLoadCountyData.
     */
    @Override
    public void onCityData(String code) {
        Map<String, Object> parmMap = new HashMap<String, Object>();
        parmMap.put("key", "YOUR_API_KEY");
        parmMap.put("parentId", code);
        housingModel.requestCountyData(parmMap);
    }

    /**
     * A county code becomes parentId for the town request, answered in onLoadTownData.
     */
    @Override
    public void onCountryData(String code) {
        Map<String, Object> parmMap = new HashMap<String, Object>();
        parmMap.put("key", "YOUR_API_KEY");
        parmMap.put("parentId", code);
        housingModel.requestTownData(parmMap);
    }

    /**
     * Shared backing list of the year grid. It is declared here but initialised as a field, so it
     * exists before initData hands it to the adapter.
     */
    private List<PersonBean> mPersonBeanList = new ArrayList<>();

    //获取年份
    private void getHouseYears() {
        // Posts {"code":"propertyRightYears"} as JSON to the base-list endpoint with a progress
        // indicator shown.
        Map<String, String> maps = new HashMap<>();
        maps.put("code", "propertyRightYears");
        String json = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<PersonBean>>> baseList = Api.getDefault().getBaseList(body);
        HttpUtil.getInstance().getBuilder()
                .create(baseList)
                .showProgress(true, this)
                .subscriber(new ProgressSubscriber<List<PersonBean>>() {
                    @Override
                    protected void onLoadSuccess(List<PersonBean> data) {
                        // The list is filled only once, while it is still empty, and only with a
                        // non-empty result. The first item is preselected and becomes the default
                        // houseTime, so a year is sent even if the user never taps one.
                        if (mPersonBeanList.size() == 0 && data != null && !data.isEmpty()) {
                            houseTime = data.get(0).getName();
                            data.get(0).setSelect(true);
                            mPersonBeanList.addAll(data);
                            houseYearAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onLoadError(String error) {

                    }
                });
    }

    /**
     * Validates the name, the region and the address in that order, and stops at the first one
     * missing with a toast. If photos exist, they are uploaded first and the community is posted
     * from the upload callback; otherwise it is posted at once with no URLs.
     */
    private void uploadImg() {
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.showShortToast("请输入小区名称");
            return;
        }
        if (TextUtils.isEmpty(provinceCode)) {
            ToastUtils.showShortToast("请选择所在区域");
            return;
        }
        if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
            ToastUtils.showShortToast("请输入小区地址");
            return;
        }
        // More than one entry means at least one real photo is present, because with no photos the
        // list holds only the add tile.
        if (listImagePath.size() > 1) {
            final List<String> photos = new ArrayList<>();
            List<PhotoBean> listPhotoBean = new ArrayList<>();
            for (int i = 0; i < listImagePath.size(); i++) {
                if (!listImagePath.get(i).equals("publish_add")) {
                    // Each photo is sent with its index in listImagePath, skipping the add tile.
                    listPhotoBean.add(new PhotoBean(listImagePath.get(i), i));
                }
            }
            // Each uploaded image reports its URL through onImageUrl, and the URLs are gathered in
            // photos. onUpSuccess then calls addCommunity with the gathered list.
            new PublicOssImageMore().context(mContext, listPhotoBean).AliOss(new PublicOssImageMore.OnPublicOssImageMoreListener() {
                @Override
                public void onImageUrl(String imageUrl) {
                    photos.add(imageUrl);
                }

                @Override
                public void onUpSuccess() {
                    addCommunity(photos);
                }
            });
        } else {
            addCommunity(null);
        }
    }

    /**
     * Builds the request body. The name, region ids, address and buildingType are always included,
     * while each optional field is added only when it is non-empty, so blank inputs are left out
     * of the JSON instead of being sent as empty strings.
     */
    private void addCommunity(List<String> photos) {
        Map<String, String> maps = new HashMap<>();
        maps.put("name", mEtName.getText().toString());
        maps.put("provinceId", provinceCode);
        maps.put("cityId", cityCode);
        maps.put("districtId", districtCode);
        maps.put("address", mTvAddress.getText().toString());
        maps.put("buildingType", buildingType);
        if (!TextUtils.isEmpty(mEtPropertyPrice.getText().toString())) {
            maps.put("propertyPrice", mEtPropertyPrice.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtTime.getText().toString())) {
            maps.put("estateYear", mEtTime.getText().toString());
        }
        if (!TextUtils.isEmpty(houseTime)) {
            maps.put("propertyRightYears", houseTime);
        }
        if (!TextUtils.isEmpty(mEtGreen.getText().toString())) {
            maps.put("greenRatio", mEtGreen.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtRatio.getText().toString())) {
            maps.put("far", mEtRatio.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtShopCar.getText().toString())) {
            maps.put("parkingNum", mEtShopCar.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtPropertyCompany.getText().toString())) {
            maps.put("propertyCompany", mEtPropertyCompany.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtDevelopers.getText().toString())) {
            maps.put("developer", mEtDevelopers.getText().toString());
        }
        if (!lineIds.equals("")) {
            maps.put("lineIds", lineIds);
        }
        if (!stationIds.equals("")) {
            // The station ids go out under the key "stepIds".
            maps.put("stepIds", stationIds);
        }
        if (!TextUtils.isEmpty(mEtBus.getText().toString())) {
            maps.put("bus", mEtBus.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtFood.getText().toString())) {
            maps.put("restaurant", mEtFood.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtMarket.getText().toString())) {
            maps.put("market", mEtMarket.getText().toString());
        }
        // Joins the uploaded URLs with commas and no trailing separator. Example: ["u1","u2"]
        // gives "u1,u2". When photos is null, the "urls" key is left out.
        if (photos != null) {
            String url = "";
            for (int i = 0; i < photos.size(); i++) {
                if (i == 0) {
                    url = photos.get(i);
                } else {
                    url = url + "," + photos.get(i);
                }
            }
            maps.put("urls", url);
        }
        // The map is serialised by Gson and posted as UTF-8 JSON.
        String json = new Gson().toJson(maps);
        Log.e("发布小区", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult> observable = Api.getDefault().addCommunity(body);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(true, this)
                .subscriber(new ProgressSubscriber() {
                    @Override
                    protected void onLoadSuccess(Object data) {
                        // On success a toast is shown and the screen closes. Errors keep the form
                        // open with its current input.
                        ToastUtils.showShortToast("发布成功");
                        finish();
                    }

                    @Override
                    protected void onLoadError(String error) {

                    }
                });
    }
}
