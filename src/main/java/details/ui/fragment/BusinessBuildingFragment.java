/*
 * Runs the form for publishing or editing an office-building listing: text fields, an estate
 * picked from another screen, type and fitment chosen from wheel dialogs loaded through the
 * presenter, a grade picked from three labels, and up to four photos. Photo paths live in
 * listImagePath, which ends with a "publish_add" placeholder while fewer than four photos are
 * held; the adapter draws that entry as the add tile. Picker and camera results return through
 * onActivityResult under request codes 4369, 23 and 22. The edit mode, house id and loaded listing
 * are static fields set by getInstance before initData reads them. submitButton validates the form
 * and then passes every value to the presenter.
 */
package details.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.model_housing_details.R;
import com.model_housing_details.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhihu.matisse.Matisse;

import details.adapter.kotlin.PublishPhotoAdapter;
import details.presenter.BusinessBuildingPresenter;
import details.ui.activity.list.SecondHouseListShowActivity;
import details.ui.activity.second.PublishPropertyActivity;
import details.view.BusinessBuildingView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.SecondHouseDetailBean;
import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.dialog.BaseListWheelDialog;
import lmy.com.utilslib.dialog.PictureDialog;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * Acts as the presenter's view and as the listener for both wheel dialogs, which it tells apart by
 * the type tag each dialog was built with.
 */
public class BusinessBuildingFragment extends BaseItemMvpFragment<BusinessBuildingView, BusinessBuildingPresenter<BusinessBuildingView>> implements BusinessBuildingView, BaseListWheelDialog.OnBaseWheelTypeSelect {

    @BindView(R2.id.mTvBusinessName)
    TextView mTvBusinessName;
    @BindView(R2.id.mTvBusinessType)
    TextView mTvBusinessType;
    @BindView(R2.id.mEtBussinessArea)
    EditText mEtBussinessArea;
    @BindView(R2.id.mEtBusinessTime)
    EditText mEtBusinessTime;
    @BindView(R2.id.mEtFloor)
    EditText mEtFloor;
    @BindView(R2.id.mEtTotalFloor)
    EditText mEtTotalFloor;
    @BindView(R2.id.mEtPropertyFee)
    EditText mEtPropertyFee;
    @BindView(R2.id.mEtRemark)
    EditText mEtRemark;
    @BindView(R2.id.mEtPoint)
    EditText mEtPoint;
    @BindView(R2.id.mEtSingPrice)
    EditText mEtSingPrice;
    @BindView(R2.id.mTvBuidingDecorate)
    TextView mTvBuidingDecorate;
    @BindView(R2.id.mTvSumbit)
    TextView mTvSumbit;
    @BindView(R2.id.mPhotoRecycler)
    RecyclerView mPhotoRecycler;
    @BindView(R2.id.mTvPersonName)
    TextView mTvPersonName;
    @BindView(R2.id.mEtPhone)
    EditText mEtPhone;
    /**
     * Created in initView over the same listImagePath instance, so later edits to that list show
     * up after a notify call.
     */
    PublishPhotoAdapter publishPhotoAdapter;
    private PictureDialog pictureDialog;
    /**
     * Holds photo paths plus, at the end, at most one "publish_add" entry while there is room;
     * getImageNum counts every other entry.
     */
    private List<String> listImagePath = new ArrayList<String>();
    /**
     * Upper limit on photos, for example 1 held leaves 4 - 1 = 3 slots for the album picker; the
     * edit path in showUpData compares against a literal 4 instead.
     */
    private int maxPhotoNum = 4;
    @BindView(R2.id.mSwitchWhether)
    Switch mSwitchWhether;
    @BindView(R2.id.business_jia_tv)
    TextView mTvJiaBusiness;
    @BindView(R2.id.business_yi_tv)
    TextView mTvYiBusiness;
    @BindView(R2.id.business_bing_tv)
    TextView mTvBingBusiness;
    @BindView(R2.id.mRgSex)
    RadioGroup mRgSex;
    @BindView(R2.id.mRgIntermediary)
    RadioGroup mRgIntermediary;

    @BindView(R2.id.mRbMan)
    RadioButton mRbMan;
    @BindView(R2.id.mRbWoman)
    RadioButton mRbWoman;
    @BindView(R2.id.mRbYes)
    RadioButton mRbYes;
    @BindView(R2.id.mRbNo)
    RadioButton mRbNo;

    /**
     * Zero means no estate is chosen yet, and submitButton refuses to submit while it stays zero.
     */
    private long estateId = 0;
    private String mBusinessTypeString;  //商务楼类型
    private long mBusinessFitmentId; //装修
    /**
     * Stays null until a grade label is tapped or an edited listing supplies one of the three
     * grades.
     */
    private String businessLevel = null;//商务楼等级（甲/乙/丙）
    boolean isSeparate = false;
    private List<PersonBean> mBusinessTypeList;
    private BaseListWheelDialog mBusinessTypeDialog;
    private List<PersonBean> mBusinessFitmentList;
    private BaseListWheelDialog mBusinessFitmentDialog;
    private PublishPropertyActivity activity;
    private String currentBuildType;
    /**
     * Target of the current camera shot, kept across recreation through the saved instance state
     * so the camera result can still read it.
     */
    private Uri imageUri;
    private int sex; //性别
    private boolean isIntermediary = true;   //是否接受中介
    /**
     * These three are static, so they outlive any single fragment and are shared by every
     * instance.
     */
    public static boolean isEditor;
    public static long houseId;
    public static SecondHouseDetailBean houseBean;

    /**
     * Leaves the static edit fields as the last two-argument call set them; it does not clear
     * them.
     */
    public static BusinessBuildingFragment getInstance() {
        return new BusinessBuildingFragment();
    }

    /**
     * Stores the edit parameters in static fields rather than in the fragment's arguments;
     * initData and submitButton read them later.
     */
    public static BusinessBuildingFragment getInstance(boolean isEditor, long houseId, SecondHouseDetailBean houseBean) {
        BusinessBuildingFragment.isEditor = isEditor;
        BusinessBuildingFragment.houseId = houseId;
        BusinessBuildingFragment.houseBean = houseBean;
        return new BusinessBuildingFragment();
    }

    @Override
    protected BusinessBuildingPresenter<BusinessBuildingView> createPresent() {
        return new BusinessBuildingPresenter<>(this);
    }

    @Override
    protected int getFragmentView() {
        return R.layout.de_business_building_fra;
    }

    @Override
    protected void initView() {
        // Four columns, which lets a full set of four photos sit on one row.
        mPhotoRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        publishPhotoAdapter = new PublishPhotoAdapter(listImagePath);
        mPhotoRecycler.setAdapter(publishPhotoAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        // Edit mode fills the form and photos from houseBean; new mode starts with only the add
        // tile.
        if (isEditor) {
            showUpData();
        } else {
            listImagePath.add("publish_add");
            publishPhotoAdapter.setNewData(listImagePath);
        }

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void issueSuccess() {
        activity.finish();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Streams bound with this transformer stop when the view is destroyed, so presenter
        // callbacks do not reach views that are gone.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and leave the form untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4369://选择楼盘返回
                    // The estate id arrives as a string extra and is parsed to a long; an empty or
                    // missing id leaves the earlier estateId in place.
                    if (!TextUtils.isEmpty(data.getStringExtra("id"))) {
                        estateId = Long.parseLong(data.getStringExtra("id"));
                    }
                    if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                        mTvBusinessName.setText(data.getStringExtra("name"));
                    }
                    break;

                case 23://(相册返回照片)
                    // Copies every path the album returned; an empty result still goes on to
                    // rebuild the placeholder below.
                    List<String> imageUrl = Matisse.obtainPathResult(data);
                    List<String> imgPath = new ArrayList<String>();
                    if (imageUrl.size() > 0) {
                        for (String imgUrl : imageUrl) {
                            imgPath.add(imgUrl);
                        }
                    }
                    // The placeholder comes off first so new photos go before it; it is added back
                    // only while fewer than four photos are held. For example, 2 photos plus 2
                    // picked gives 4, so no add tile.
                    removeAdd(listImagePath);
                    listImagePath.addAll(imgPath);
                    if (listImagePath.size() < maxPhotoNum) {
                        listImagePath.add("publish_add");
                    }
                    publishPhotoAdapter.notifyDataSetChanged();
                    break;

                case 22://相机回掉
                    List<String> pathsList = new ArrayList<String>();
                    // When the path contains the external_files segment, that segment is swapped
                    // for the external storage root, so "/external_files/a.jpg" becomes the root
                    // followed by "/a.jpg"; any other path is used as it is.
                    if (imageUri.getPath().contains("external_files")) {
                        String path = imageUri.getPath().replace("/external_files", "" + Environment.getExternalStorageDirectory());
                        pathsList.add(path);
                    } else {
                        pathsList.add(imageUri.getPath());
                    }
                    // Same steps as the album case: drop the placeholder, append the shot, and
                    // restore the add tile only if there is still room.
                    removeAdd(listImagePath);
                    listImagePath.addAll(pathsList);
                    if (listImagePath.size() < maxPhotoNum) {
                        listImagePath.add("publish_add");
                    }
                    publishPhotoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showUpData() {
        if (houseBean != null) {
            SecondHouseDetailBean.House house = houseBean.getHouse();
            // Keeps estateId nonzero for an existing listing so the submit check passes without a
            // new pick.
            if (house.getEstateId() != null) {
                estateId = house.getEstateId();
            }
            if (house.getRenovationId() != null) {
                mBusinessFitmentId = house.getRenovationId();
            }

            mTvBusinessName.setText(house.getEstateName());
            mTvBusinessType.setText(house.getBuildingType());
            mEtBussinessArea.setText(house.getHouseArea());
            mEtPropertyFee.setText(house.getPropertyPrice());
            mEtSingPrice.setText(house.getPrice());
            mEtPoint.setText(house.getSaying());
            mEtRemark.setText(house.getRemark());
            mTvBuidingDecorate.setText(house.getRenovationName());
            mTvPersonName.setText(house.getUserName());
            mEtPhone.setText(house.getPhone());

            if (house.getFloor() != null) {
                mEtFloor.setText(house.getFloor() + "");
            }
            if (house.getTotalFloor() != null) {
                mEtTotalFloor.setText(house.getTotalFloor() + "");
            }
            if (house.getHouseYear() != null) {
                mEtBusinessTime.setText(house.getHouseYear() + "");
            }

            // A matching grade sets businessLevel and highlights its label with the same style
            // jiaYiBingClickListener uses; any other grade leaves nothing highlighted.
            if (house.getGrade().equals("甲")) {
                businessLevel = "甲";
                mTvJiaBusiness.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                mTvJiaBusiness.setTextColor(getResources().getColor(R.color.v3_white));
            } else if (house.getGrade().equals("乙")) {
                businessLevel = "乙";
                mTvYiBusiness.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                mTvYiBusiness.setTextColor(getResources().getColor(R.color.v3_white));
            } else if (house.getGrade().equals("丙")) {
                businessLevel = "丙";
                mTvBingBusiness.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                mTvBingBusiness.setTextColor(getResources().getColor(R.color.v3_white));
            }


            // Sets both the switch and isSeparate, so the value is right even if the switch
            // listener is not yet attached.
            if (house.getDivision()) {
                isSeparate = true;
                mSwitchWhether.setChecked(true);
            } else {
                isSeparate = false;
                mSwitchWhether.setChecked(false);
            }

            // Only codes 1 and 2 pick a button; any other value, or null, leaves sex at its
            // default 0.
            if (house.getSex() != null) {
                if (house.getSex() == 1) { //男士
                    sex = 1;//用于判断性别状态
                    mRbMan.setChecked(true);
                } else if (house.getSex() == 2) {  //女士
                    sex = 2;
                    mRbWoman.setChecked(true);
                }

            }

            // Sets the field directly as well as checking the radio button, matching what the
            // intermediary group listener would store.
            if (house.getIntermediary()) {
                //接受中介
                isIntermediary = true;
                mRbYes.setChecked(true);
            } else {   //仅本人
                isIntermediary = false;
                mRbNo.setChecked(true);
            }
        }

        // Adds the saved photo paths in their order, then the add tile if fewer than 4; for
        // example 3 saved photos give 3 paths plus the tile.
        if (houseBean != null && houseBean.getHousePic() != null) {
            for (int i = 0; i < houseBean.getHousePic().size(); i++) {
                listImagePath.add(houseBean.getHousePic().get(i).getPicPath());
            }
            if (houseBean.getHousePic().size() < 4) {
                listImagePath.add("publish_add");
            }
            publishPhotoAdapter.setNewData(listImagePath);
        }
    }

    @OnClick(R2.id.mTvBusinessName)
    public void getBusinessName() {
        // Opens the estate list with houseType 1; the choice returns under request code 4369.
        Intent intent = new Intent(getActivity(), SecondHouseListShowActivity.class);
        intent.putExtra("houseType", 1);
        startActivityForResult(intent, 4369);
    }

    @OnClick(R2.id.mTvBusinessType)
    public void getBusinessType() {
        // On the first tap the list is fetched through the presenter, and getBusinessTypeData then
        // builds and shows the dialog; later taps reuse that dialog.
        if (mBusinessTypeList == null) {
            mPresent.getBusinessTypeData();
        } else {
            mBusinessTypeDialog.showDialog();
        }
    }

    @Override
    public void getBusinessTypeData(List<PersonBean> mBusinessTypeList) {
        this.mBusinessTypeList = mBusinessTypeList;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mBusinessTypeList.size(); i++) {
            list.add(mBusinessTypeList.get(i).getName());
        }
        mBusinessTypeDialog = new BaseListWheelDialog(mContext, list, "商务楼类型", "business_type");
        mBusinessTypeDialog.setOnBaseWheelTypeSelect(this);
        mBusinessTypeDialog.showDialog();
    }

    @OnClick(R2.id.mTvBuidingDecorate)
    public void getBusinessFitment() {
        // Loads the fitment options lazily, the same way as the type options.
        if (mBusinessFitmentList == null) {
            mPresent.getShopFitmentData();
        } else {
            mBusinessFitmentDialog.showDialog();
        }
    }

    @Override
    public void getBusinessFitmentData(List<PersonBean> mBusinessFitmentList) {
        this.mBusinessFitmentList = mBusinessFitmentList;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mBusinessFitmentList.size(); i++) {
            list.add(mBusinessFitmentList.get(i).getName());
        }
        mBusinessFitmentDialog = new BaseListWheelDialog(mContext, list, "装修程度", "decorate");
        mBusinessFitmentDialog.setOnBaseWheelTypeSelect(this);
        mBusinessFitmentDialog.showDialog();
    }

    @OnClick(R2.id.mTvSumbit)
    public void submitButton() {
        // Checks run in order: photos first, then estate, and only the first failing check shows a
        // toast.
        if (getImageNum() == 0) {
            ToastUtils.showShortToast("图片不能为空");
        } else if (0 == estateId) {
            ToastUtils.showShortToast("商务楼名称不能为空");
        } else {
            // Both branches send the same values, and editing also sends the static houseId of the
            // listing being changed.
            if (isEditor) {
                mPresent.upDataHouse(houseId, estateId, mBusinessTypeString, businessLevel, mEtBussinessArea.getText().toString(),
                        mEtFloor.getText().toString(), mEtTotalFloor.getText().toString(), mEtBusinessTime.getText().toString(),
                        mEtPropertyFee.getText().toString(), mEtSingPrice.getText().toString(), mEtPoint.getText().toString(),
                        mEtRemark.getText().toString(), isSeparate, mBusinessFitmentId, mTvPersonName.getText().toString(), mEtPhone.getText().toString(),
                        sex, isIntermediary, listImagePath);
            } else {
                mPresent.uploadHouse(estateId, mBusinessTypeString, businessLevel, mEtBussinessArea.getText().toString(),
                        mEtFloor.getText().toString(), mEtTotalFloor.getText().toString(), mEtBusinessTime.getText().toString(),
                        mEtPropertyFee.getText().toString(), mEtSingPrice.getText().toString(), mEtPoint.getText().toString(),
                        mEtRemark.getText().toString(), isSeparate, mBusinessFitmentId, mTvPersonName.getText().toString(), mEtPhone.getText().toString(),
                        sex, isIntermediary, listImagePath);
            }
        }
    }

    @Override
    public void onBaseWheelSelectListener(String type, int position, String string) {
        // The type is stored by its display text, while the fitment is stored by the id at the
        // picked position in mBusinessFitmentList.
        switch (type) {
            case "business_type":  //商务楼类型
                mTvBusinessType.setText(string);
                mBusinessTypeString = string;
                break;
            case "decorate":   //装修程度
                mTvBuidingDecorate.setText(string);
                mBusinessFitmentId = mBusinessFitmentList.get(position).getId();
                break;

        }
    }

    @OnClick({R2.id.business_jia_tv, R2.id.business_yi_tv, R2.id.business_bing_tv})
    public void jiaYiBingClickListener(View view) {
        // Every label is reset to the plain style first, so only the tapped grade stays
        // highlighted.
        mTvJiaBusiness.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
        mTvYiBusiness.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
        mTvBingBusiness.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
        mTvJiaBusiness.setTextColor(getResources().getColor(R.color.color_666666));
        mTvYiBusiness.setTextColor(getResources().getColor(R.color.color_666666));
        mTvBingBusiness.setTextColor(getResources().getColor(R.color.color_666666));
        // A click whose id matches none of the three resets all styles and leaves businessLevel
        // unchanged.
        if (view.getId() == R.id.business_jia_tv) {
            businessLevel = "甲";
            mTvJiaBusiness.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
            mTvJiaBusiness.setTextColor(getResources().getColor(R.color.v3_white));
        } else if (view.getId() == R.id.business_yi_tv) {
            businessLevel = "乙";
            mTvYiBusiness.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
            mTvYiBusiness.setTextColor(getResources().getColor(R.color.v3_white));
        } else if (view.getId() == R.id.business_bing_tv) {
            businessLevel = "丙";
            mTvBingBusiness.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
            mTvBingBusiness.setTextColor(getResources().getColor(R.color.v3_white));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is PublishPropertyActivity; any other host throws here, and
        // issueSuccess closes this activity.
        activity = (PublishPropertyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target so the result handler for code 22 can still read imageUri
        // after the fragment is rebuilt.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    private void initListener() {
        publishPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {    //图片选择
                // The add tile opens the photo source dialog; a photo tile opens the full-screen
                // viewer.
                if (publishPhotoAdapter.getData().get(position).equals("publish_add")) {
                    pictureDialog = new PictureDialog(mContext);
                    pictureDialog.OnSexListener(new PictureDialog.OnSexListener() {
                        @Override
                        public void man() {
                            // Passes the remaining slot count to the album picker.
                            startAlbum(false, maxPhotoNum - getImageNum());
                        }

                        @Override
                        @SuppressLint("CheckResult")
                        public void woman() {
                            // The camera opens only when a slot is free and both camera and
                            // storage permission are granted; a denial does nothing.
                            if (maxPhotoNum - getImageNum() > 0) {
                                RxPermissions rxPermissions = new RxPermissions(getActivity());
                                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) throws Exception {
                                                if (granted) {
                                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                    //文件作为数据存储的容器
                                                    if (Build.VERSION.SDK_INT >= 24) {
                                                        imageUri = FileProvider.getUriForFile(mContext,
                                                                "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                                                    } else {
                                                        imageUri = Uri.fromFile(FileUtils.takePic());
                                                    }
                                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                    startActivityForResult(intent, 22);
                                                }
                                            }
                                        });
                            }
                        }
                    });
                } else {
                    // Works on a copy without the placeholder, so the real list keeps its add
                    // tile; because the placeholder is last, position still indexes the same
                    // photo.
                    ArrayList<String> imgList = new ArrayList<String>();
                    imgList.addAll(listImagePath);
                    removeAdd(imgList);
                    ARouter.getInstance().build("/branch/larger")
                            .withStringArrayList("imgPath", imgList)
                            .withInt("id", position)
                            .navigation();
                }
            }
        });

        publishPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a tile counts; other child clicks are ignored.
                if (view == adapter.getViewByPosition(mPhotoRecycler, position, R.id.mImgDelete)) {
                    listImagePath.remove(position);
                    publishPhotoAdapter.notifyItemRemoved(position);
                    // After a delete the add tile is removed and appended again, so it stays last;
                    // for example deleting one of 4 photos leaves 3 plus the tile.
                    removeAdd(listImagePath);
                    listImagePath.add("publish_add");
                    publishPhotoAdapter.notifyDataSetChanged();
                }
            }
        });

        mSwitchWhether.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Keeps isSeparate in step with the switch for submission.
                isSeparate = isChecked;
            }
        });

        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than this one sets sex to 2.
                if (checkedId == R.id.house_man_rb) {
                    sex = 1;
                } else {
                    sex = 2;
                }
            }
        });
        mRgIntermediary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the accept-agent button means the owner only.
                if (checkedId == R.id.house_intermediary_agent_have_rb) {
                    isIntermediary = true;
                } else {
                    isIntermediary = false;
                }
            }
        });
    }


    /**
     * Removes entries equal to "publish_add" in place; the form normally holds only one, at the
     * end.
     */
    private void removeAdd(List<String> imgList) {
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).equals("publish_add")) {
                imgList.remove(i);
            }
        }
    }

    /**
     * Counts real photos by skipping the placeholder, so 3 photos plus the tile gives 3.
     */
    private int getImageNum() {
        int num = 0;
        for (int i = 0; i < listImagePath.size(); i++) {
            if (!listImagePath.get(i).equals("publish_add")) {
                num++;
            }
        }
        return num;
    }
}
