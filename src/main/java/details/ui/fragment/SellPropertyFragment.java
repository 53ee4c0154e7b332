/*
 * Builds the form for publishing or editing a second-hand house listing, collects its fields and
 * photos, and hands them to SellPropertyPresenter on submit. Editing mode comes from the static
 * isEditor, houseBean and houseId fields, which getInstance(boolean, long, SecondHouseDetailBean)
 * sets before construction and initData reads. Photos live in listImagePath, a list shared with
 * PublishPhotoAdapter in which the string "publish_add" marks the add tile. Pickers for fitment,
 * orientation, equity and unit load their data from the presenter on first tap; the presenter
 * calls back into the matching get...Data method, which builds and shows a wheel dialog. Results
 * from the album, camera and estate list come back through onActivityResult.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import details.adapter.kotlin.FeatureLabelAdapter;
import details.adapter.kotlin.PublishPhotoAdapter;
import details.presenter.SellPropertyPresenter;
import details.ui.activity.list.SecondHouseListShowActivity;
import details.ui.activity.second.PublishPropertyActivity;
import details.view.SellPropertyView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.fragment.BaseItemMvpFragment;
import lmy.com.utilslib.bean.SecondHouseDetailBean;
import lmy.com.utilslib.bean.home.PersonBean;
import lmy.com.utilslib.dialog.BaseListWheelDialog;
import lmy.com.utilslib.dialog.BaseThreeListWheelDialog;
import lmy.com.utilslib.dialog.PictureDialog;
import lmy.com.utilslib.utils.FileUtils;
import lmy.com.utilslib.utils.ToastUtils;

/**
 * 二手房上传
 */
public class SellPropertyFragment extends BaseItemMvpFragment<SellPropertyView, SellPropertyPresenter<SellPropertyView>>
        implements SellPropertyView, BaseListWheelDialog.OnBaseWheelTypeSelect, BaseThreeListWheelDialog.OnBaseThreeWheelTypeSelect {

    /**
     * Host activity, set in onAttach and used only to finish the screen after a successful publish
     * or update.
     */
    private PublishPropertyActivity activity;
    /**
     * 小区id
     */
    private long estateId;
    //拍照输出的图片地址
    private Uri imageUri;
    /**
     * Photo source dialog, rebuilt each time the add tile is tapped.
     */
    private PictureDialog pictureDialog;
    @BindView(R2.id.mTvHouseName)
    TextView mTvHouseName;
    @BindView(R2.id.mEtHouseFloor)
    EditText mEtHouseFloor;
    @BindView(R2.id.mEtHouseNumber)
    EditText mEtHouseNumber;
    @BindView(R2.id.mTvResidence)
    TextView mTvResidence;
    @BindView(R2.id.mTvCottage)
    TextView mTvCottage;
    @BindView(R2.id.mTvApartment)
    TextView mTvApartment;
    @BindView(R2.id.mTvHouseUnit)
    TextView mTvHouseUnit;
    /**
     * 面积
     */
    @BindView(R2.id.mEtHouseArea)
    EditText mEtHouseArea;
    /**
     * 楼层
     */
    @BindView(R2.id.mEtFloor)
    EditText mEtFloor;
    /**
     * 总楼层
     */
    @BindView(R2.id.mEtTotalFloor)
    EditText mEtTotalFloor;
    @BindView(R2.id.mTvHaveElevator)
    TextView mTvHaveElevator;
    @BindView(R2.id.mTvElevator)
    TextView mTvElevator;
    //装修
    @BindView(R2.id.mTvHouseFitment)
    TextView mTvHouseFitment;
    //朝向
    @BindView(R2.id.mTvHouseOrientation)
    TextView mTvHouseOrientation;
    @BindView(R2.id.mEtHouseYear)
    EditText mEtHouseYear;
    //产权
    @BindView(R2.id.mTvHouseEquity)
    TextView mTvHouseEquity;
    @BindView(R2.id.mRvHouseFeature)
    RecyclerView mRvHouseFeature;
    @BindView(R2.id.mEtHousePoint)
    EditText mEtHousePoint;
    @BindView(R2.id.mEtHouseRemark)
    EditText mEtHouseRemark;
    @BindView(R2.id.mEtTotalPrice)
    EditText mEtTotalPrice;
    @BindView(R2.id.mTvAnyTime)
    TextView mTvAnyTime;
    @BindView(R2.id.mTvOrderTime)
    TextView mTvOrderTime;
    @BindView(R2.id.mEtName)
    EditText mEtName;
    @BindView(R2.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R2.id.house_man_rb)
    RadioButton mRbMan;
    @BindView(R2.id.house_woman_rb)
    RadioButton mRbWoman;
    @BindView(R2.id.house_rg_sex)
    RadioGroup mRgSex;
    @BindView(R2.id.house_intermediary_agent_have_rb)
    RadioButton mRbYes;
    @BindView(R2.id.house_intermediary_agent_no_rb)
    RadioButton mRbNo;
    @BindView(R2.id.house_rg_mediation)
    RadioGroup mRgMediation;
    @BindView(R2.id.mPhotoRecycler)
    RecyclerView mPhotoRecycler;
    /**
     * Option lists from the presenter. A null list means that picker has not been loaded yet, so
     * its dialog field is also still null.
     */
    private List<PersonBean> mHouseFitmentList;
    private BaseListWheelDialog mHouseFitmentTypeDialog;
    private List<PersonBean> mHouseTowardList;
    private BaseListWheelDialog mHouseTowardTypeDialog;
    private List<PersonBean> mHouseEquityList;
    private BaseListWheelDialog mHouseEquityTypeDialog;
    private List<PersonBean> mHouseFeatureList;
    private FeatureLabelAdapter mFeatureLabelAdapter;

    private List<PersonBean> mHouseUnitList;
    private BaseThreeListWheelDialog mHouseUnitTypeDialog;

    /**
     * 返回的上传的房子图片集合
     */
    private List<String> listImagePath = new ArrayList<>();
    /**
     * 最大上传图片数量
     */
    private int maxPhotoNum = 4;

    /**
     * Adapter over listImagePath itself, so changes to that list show after a notify call.
     */
    PublishPhotoAdapter publishPhotoAdapter;
    // 当前上传的是什么样的房子
    private String currentBuildType;
    //是否有电梯
    private boolean isHaveLift = true;
    //装修id
    private long renovationId = 0;
    //朝向id
    private long orientationId = 0;
    //看房方式：1任意时间、2预约时间
    private int lookType = 0;
    //男女
    private int sex = 1;
    //是否要中介
    private boolean isIntermediary = true;
    //是否是编辑
    public static boolean isEditor = false;
    //房屋信息
    public static SecondHouseDetailBean houseBean;
    /**
     * Static like isEditor and houseBean, so it is shared by every instance; it is only read when
     * an edited listing is submitted.
     */
    public static long houseId;

    /**
     * Creates a fragment that runs with whatever the static editing fields hold; after onDestroy
     * has reset them, this means create mode.
     */
    public static SellPropertyFragment getInstance() {
        return new SellPropertyFragment();
    }

    /**
     * Writes the static fields before the fragment is constructed, because initData reads isEditor
     * and houseBean when the view is first set up.
     */
    public static SellPropertyFragment getInstance(boolean isEditor, long houseId, SecondHouseDetailBean houseBean) {
        SellPropertyFragment.isEditor = isEditor;
        SellPropertyFragment.houseId = houseId;
        SellPropertyFragment.houseBean = houseBean;
        return new SellPropertyFragment();
    }

    @Override
    protected SellPropertyPresenter<SellPropertyView> createPresent() {
        // Presenter receives this fragment as its view, so its data callbacks arrive on the
        // get...Data methods below.
        return new SellPropertyPresenter<>(this);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    protected void initView() {


    }

    /**
     * Order matters here: the adapter must exist before initListener attaches click handlers to
     * it, and the listeners must be set before showUpData checks radio buttons, so the change
     * listeners also update sex and isIntermediary.
     */
    @Override
    protected void initData() {
        mPhotoRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        publishPhotoAdapter = new PublishPhotoAdapter(listImagePath);
        mPhotoRecycler.setAdapter(publishPhotoAdapter);
        initListener();
        // Asks for the feature tag list; its callback also preselects the stored tags when
        // editing.
        mPresent.getHouseFeatureData();
        if (isEditor) {
            //编辑则加载房源具体信息
            showUpData();
        } else {
            // In create mode the list starts with only the add tile, so getImageNum returns 0
            // until a photo is added.
            listImagePath.add("publish_add");
            publishPhotoAdapter.setNewData(listImagePath);
        }

    }

    @Override
    protected int getFragmentView() {
        return R.layout.de_sell_property_fra;
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter requests bound to this transformer are cut off when the fragment's view is
        // destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Host must be PublishPropertyActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (PublishPropertyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output URI so a capture result that arrives after the fragment was
        // recreated still knows which file was written.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera URI under the same key that onCreate reads back.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared editing state so a later getInstance() starts in create mode; houseId
        // is left as it is.
        isEditor = false;
        houseBean = null;
    }

    private void initListener() {
        publishPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the add tile opens the source dialog; tapping a real photo opens the
                // preview route instead.
                if (publishPhotoAdapter.getData().get(position).equals("publish_add")) {
                    pictureDialog = new PictureDialog(mContext);
                    pictureDialog.OnSexListener(new PictureDialog.OnSexListener() {
                        @Override
                        public void man() {
                            // Album path gets the number of free slots. For example, with 3 photos
                            // and maxPhotoNum 4 it may add 1 more.
                            startAlbum(false, maxPhotoNum - getImageNum());
                        }

                        @Override
                        @SuppressLint("CheckResult")
                        public void woman() {
                            // Camera is skipped when all slots are used, since one capture adds
                            // one photo.
                            if (maxPhotoNum - getImageNum() <= 0)
                                return;
                            // RxPermissions emits true only when both camera and storage
                            // permission are granted; on false nothing happens.
                            RxPermissions rxPermission = new RxPermissions(getActivity());
                            rxPermission.request(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    imageUri = FileProvider.getUriForFile(mContext, "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                                                } else {
                                                    imageUri = Uri.fromFile(FileUtils.takePic());
                                                }
                                                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                // Request code 22 is matched by the camera branch of
                                                // onActivityResult, which reads imageUri to find the
                                                // saved picture.
                                                startActivityForResult(mIntent, 22);
                                            }
                                        }
                                    });

                        }
                    });

                } else {
                    // Preview works on a copy, so removing the add tile does not change the
                    // adapter's list. The add tile is always the last entry, so a real photo's
                    // position is the same index in the copy.
                    List<String> imagePath = new ArrayList<>();
                    imagePath.addAll(listImagePath);
                    removeAdd(imagePath);
                    ARouter.getInstance().build("/branch/larger").withStringArrayList("imgPath", (ArrayList<String>) imagePath).withInt("id", position).navigation();
                }
            }
        });
        publishPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a tile removes it; other child views are ignored.
                if (view == adapter.getViewByPosition(mPhotoRecycler, position, R.id.mImgDelete)) {
                    // After removing the entry, any leftover add tile is dropped and one is
                    // appended at the end. For example, a full list a,b,c,d with b deleted becomes
                    // a,c,d,publish_add, so the add tile comes back.
                    listImagePath.remove(position);
                    publishPhotoAdapter.notifyItemRemoved(position);
                    //排除已经添加的"publish_add"
                    removeAdd(listImagePath);
                    //末尾重新加上添加按钮
                    listImagePath.add("publish_add");
                    publishPhotoAdapter.notifyDataSetChanged();
                }
            }
        });
        // Each of the three building-type tiles stores its string in currentBuildType and
        // highlights only itself; if none is tapped and nothing was loaded, currentBuildType stays
        // null when submitted.
        mTvResidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentBuildType = "住宅";
                //住宅
                mTvResidence.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                //别墅
                mTvCottage.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //公寓
                mTvApartment.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));

                mTvResidence.setTextColor(getResources().getColor(R.color.v3_white));
                mTvCottage.setTextColor(getResources().getColor(R.color.color_666666));
                mTvApartment.setTextColor(getResources().getColor(R.color.color_666666));

            }
        });
        mTvCottage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentBuildType = "别墅";

                //住宅
                mTvResidence.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //别墅
                mTvCottage.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                //公寓
                mTvApartment.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));

                mTvResidence.setTextColor(getResources().getColor(R.color.color_666666));
                mTvCottage.setTextColor(getResources().getColor(R.color.v3_white));
                mTvApartment.setTextColor(getResources().getColor(R.color.color_666666));

            }
        });
        mTvApartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentBuildType = "公寓";

                //住宅
                mTvResidence.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //别墅
                mTvCottage.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //公寓
                mTvApartment.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));

                mTvResidence.setTextColor(getResources().getColor(R.color.color_666666));
                mTvCottage.setTextColor(getResources().getColor(R.color.color_666666));
                mTvApartment.setTextColor(getResources().getColor(R.color.v3_white));

            }
        });
        // Lift has two tiles: this one sets isHaveLift true, and the next one sets it false. Each
        // swaps the highlight.
        mTvHaveElevator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHaveLift = true;
                //有
                mTvHaveElevator.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                //无
                mTvElevator.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));

                mTvHaveElevator.setTextColor(getResources().getColor(R.color.v3_white));
                mTvElevator.setTextColor(getResources().getColor(R.color.color_666666));

            }
        });
        mTvElevator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHaveLift = false;
                //有
                mTvHaveElevator.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //无
                mTvElevator.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                mTvHaveElevator.setTextColor(getResources().getColor(R.color.color_666666));
                mTvElevator.setTextColor(getResources().getColor(R.color.v3_white));


            }
        });

        // Viewing mode is 1 for any time and 2 for by appointment. It stays 0 if neither tile is
        // tapped and none was loaded.
        mTvAnyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookType = 1;

                mTvAnyTime.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                mTvOrderTime.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));


                mTvAnyTime.setTextColor(getResources().getColor(R.color.v3_white));
                mTvOrderTime.setTextColor(getResources().getColor(R.color.color_666666));
            }
        });
        mTvOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookType = 2;
                mTvAnyTime.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                mTvOrderTime.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                mTvAnyTime.setTextColor(getResources().getColor(R.color.color_666666));
                mTvOrderTime.setTextColor(getResources().getColor(R.color.v3_white));
            }
        });
        // Any checked id other than the male button counts as 2, so sex only ever holds 1 or 2.
        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.house_man_rb) {
                    //男
                    sex = 1;
                } else {
                    //女
                    sex = 2;
                }
            }
        });
        // Any checked id other than the "have" button sets isIntermediary to false.
        mRgMediation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.house_intermediary_agent_have_rb) {
                    //有中介
                    isIntermediary = true;
                } else {
                    //无中介
                    isIntermediary = false;
                }
            }
        });
    }


    /**
     * 编辑更新数据
     */
    @SuppressLint("SetTextI18n")
    private void showUpData() {
        // Fills the form from the static houseBean when editing. Fields whose values are null keep
        // their defaults, for example ids stay 0.
        if (houseBean != null) {
            SecondHouseDetailBean.House house = houseBean.getHouse();
            //小区名ID
            if (house.getEstateId() != null) {
                estateId = house.getEstateId().longValue();
            }
            //装修id
            if (house.getRenovationId() != null) {
                renovationId = house.getRenovationId().intValue();
            }
            //朝向id
            if (house.getOrientationId() != null) {
                orientationId = house.getOrientationId().intValue();
            }
            //小区名
            mTvHouseName.setText(house.getEstateName());
            //楼栋号
            mEtHouseFloor.setText(house.getBuildingNum());
            //门牌号
            mEtHouseNumber.setText(house.getDoorNum());
            //户型
            mTvHouseUnit.setText(house.getBuildingModelType());
            //面积
            mEtHouseArea.setText(house.getHouseArea());
            //装修
            mTvHouseFitment.setText(house.getRenovationName());
            //朝向
            mTvHouseOrientation.setText(house.getOrientationName());
            //卖点
            mEtHousePoint.setText(house.getSaying());
            //备注
            mEtHouseRemark.setText(house.getRemark());
            //总价
            mEtTotalPrice.setText(house.getTotalPrice());
            //联系人
            mEtName.setText(house.getUserName());
            //手机号
            mEtPhone.setText(house.getPhone());
            //楼层
            if (house.getFloor() != null) {
                // Concatenation with an empty string turns the numeric value into text for
                // setText.
                mEtFloor.setText(house.getFloor() + "");
            }
            //总楼层
            if (house.getTotalFloor() != null) {
                mEtTotalFloor.setText(house.getTotalFloor() + "");
            }
            //建筑年代
            if (house.getHouseYear() != null) {
                mEtHouseYear.setText(house.getHouseYear() + "");
            }
            //产权年限
            if (house.getPropertyRightYears() != null) {
                mTvHouseEquity.setText(house.getPropertyRightYears() + "");
            }
            //电梯
            if (house.getLift()) {
                isHaveLift = true;
                //有
                mTvHaveElevator.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                //无
                mTvElevator.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));

                mTvHaveElevator.setTextColor(getResources().getColor(R.color.v3_white));
                mTvElevator.setTextColor(getResources().getColor(R.color.color_666666));

            } else {
                isHaveLift = false;
                //有
                mTvHaveElevator.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //无
                mTvElevator.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                mTvHaveElevator.setTextColor(getResources().getColor(R.color.color_666666));
                mTvElevator.setTextColor(getResources().getColor(R.color.v3_white));
            }

            //住宅、别墅、公寓
            if (house.getBuildingType().equals("住宅")) {
                currentBuildType = "住宅";
                //住宅
                mTvResidence.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                //别墅
                mTvCottage.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //公寓
                mTvApartment.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));

                mTvResidence.setTextColor(getResources().getColor(R.color.v3_white));
                mTvCottage.setTextColor(getResources().getColor(R.color.color_666666));
                mTvApartment.setTextColor(getResources().getColor(R.color.color_666666));

            } else if (house.getBuildingType().equals("别墅")) {
                currentBuildType = "别墅";
                //住宅
                mTvResidence.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //别墅
                mTvCottage.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                //公寓
                mTvApartment.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));

                mTvResidence.setTextColor(getResources().getColor(R.color.color_666666));
                mTvCottage.setTextColor(getResources().getColor(R.color.v3_white));
                mTvApartment.setTextColor(getResources().getColor(R.color.color_666666));

            } else if (house.getBuildingType().equals("公寓")) {
                currentBuildType = "公寓";
                //住宅
                mTvResidence.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //别墅
                mTvCottage.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                //公寓
                mTvApartment.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));

                mTvResidence.setTextColor(getResources().getColor(R.color.color_666666));
                mTvCottage.setTextColor(getResources().getColor(R.color.color_666666));
                mTvApartment.setTextColor(getResources().getColor(R.color.v3_white));

            }

            //看房方式
            if (house.getLookType() > 0) {
                if (house.getLookType() == 1) {
                    //任意时间
                    lookType = 1;

                    mTvAnyTime.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                    mTvOrderTime.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));

                    mTvAnyTime.setTextColor(getResources().getColor(R.color.v3_white));
                    mTvOrderTime.setTextColor(getResources().getColor(R.color.color_666666));
                } else if (house.getLookType() == 2) {
                    //预约
                    lookType = 2;
                    mTvAnyTime.setBackground(getResources().getDrawable(R.drawable.bg_f9f9f9_corners_13dp));
                    mTvOrderTime.setBackground(getResources().getDrawable(R.drawable.bg_2f71f6_corners_13dp));
                    mTvAnyTime.setTextColor(getResources().getColor(R.color.color_666666));
                    mTvOrderTime.setTextColor(getResources().getColor(R.color.v3_white));
                }
            }
            //称呼
            if (house.getSex() != null) {
                if (house.getSex() == 1) {
                    sex = 1;
                    // Checking the button also fires the group's change listener set in
                    // initListener, which writes the same sex value.
                    mRbMan.setChecked(true);
                } else if (house.getSex() == 2) {
                    sex = 2;
                    mRbWoman.setChecked(true);
                }
            }
            //是否有中介
            if (house.getIntermediary()) {
                isIntermediary = true;
                mRbYes.setChecked(true);
            } else {
                isIntermediary = false;
                mRbNo.setChecked(true);
            }

            //图片
            if (houseBean.getHousePic() != null) {
                for (int i = 0; i < houseBean.getHousePic().size(); i++) {
                    listImagePath.add(houseBean.getHousePic().get(i).getPicPath());
                }
                if (houseBean.getHousePic().size() < 4) {
                    listImagePath.add("publish_add");
                }
                publishPhotoAdapter.setNewData(listImagePath);

            }


        }
    }

    @OnClick(R2.id.mTvHouseName)
    public void getHouseName() {
        // Request code 0x1111 routes the chosen estate id and name back into onActivityResult.
        Intent intent = new Intent(getActivity(), SecondHouseListShowActivity.class);
        intent.putExtra("houseType", 1);
        startActivityForResult(intent, 0x1111);
    }

    @OnClick(R2.id.mTvHouseUnit)
    public void getHouseUnit() {
        // First tap asks the presenter for data, and the callback builds and shows the dialog;
        // later taps reuse the dialog built then.
        if (mHouseUnitList == null) {
            mPresent.getHouseUnitData();
        } else {
            mHouseUnitTypeDialog.showDialog();
        }
    }

    @Override
    public void getHouseUnitData(List<PersonBean> mHouseUnitList) {
        // Received list is only kept as a marker that loading happened. The three wheels are
        // generated numbers: the first holds 1 to 9 (9 entries), and the second and third hold 0
        // to 9 (10 entries each).
        this.mHouseUnitList = mHouseUnitList;
        List<String> menpang = new ArrayList<>();
        List<String> tiung = new ArrayList<>();
        List<String> wei = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            menpang.add(i + "");
        }
        for (int i = 0; i < 10; i++) {
            tiung.add(i + "");
        }
        for (int i = 0; i < 10; i++) {
            wei.add(i + "");
        }
        mHouseUnitTypeDialog = new BaseThreeListWheelDialog(mContext, menpang, tiung, wei, "户型", "house_unit");
        // Registered through the three-wheel listener, so a pick arrives in
        // onBaseThreeWheelSelectListener.
        mHouseUnitTypeDialog.setOnBaseThreeWheelTypeSelect(this);
        mHouseUnitTypeDialog.showDialog();
    }

    @OnClick(R2.id.mTvHouseFitment)
    public void getHouseFitment() {
        if (mHouseFitmentList == null) {
            mPresent.getHouseFitmentData();
        } else {
            mHouseFitmentTypeDialog.showDialog();
        }
    }

    @Override
    public void getHouseFitmentData(List<PersonBean> mHouseFitmentList) {
        // Wheel entries are built in list order, so a wheel position indexes straight back into
        // mHouseFitmentList to find the id in onBaseWheelSelectListener.
        this.mHouseFitmentList = mHouseFitmentList;
        List<String> fitment = new ArrayList<>();
        for (int i = 0; i < mHouseFitmentList.size(); i++) {
            fitment.add(mHouseFitmentList.get(i).getName());
        }
        mHouseFitmentTypeDialog = new BaseListWheelDialog(mContext, fitment, "装修", "decorate");
        mHouseFitmentTypeDialog.setOnBaseWheelTypeSelect(this);
        mHouseFitmentTypeDialog.showDialog();
    }

    @OnClick(R2.id.mTvHouseOrientation)
    public void getHouseOrientation() {
        if (mHouseTowardList == null) {
            mPresent.getHouseOrientationData();
        } else {
            mHouseTowardTypeDialog.showDialog();
        }
    }

    @Override
    public void getHouseOrientationData(List<PersonBean> mHouseTowardList) {
        // Same pattern as fitment: names in list order, with the position later mapped back to an
        // id in mHouseTowardList.
        this.mHouseTowardList = mHouseTowardList;
        List<String> orientation = new ArrayList<>();
        for (int i = 0; i < mHouseTowardList.size(); i++) {
            orientation.add(mHouseTowardList.get(i).getName());
        }
        mHouseTowardTypeDialog = new BaseListWheelDialog(mContext, orientation, "朝向", "toward");
        mHouseTowardTypeDialog.setOnBaseWheelTypeSelect(this);
        mHouseTowardTypeDialog.showDialog();
    }

    @OnClick(R2.id.mTvHouseEquity)
    public void getHouseEquity() {
        if (mHouseEquityList == null) {
            mPresent.getHouseEquityData();
        } else {
            mHouseEquityTypeDialog.showDialog();
        }

    }

    @Override
    public void getHouseEquityData(List<PersonBean> mHouseEquityList) {
        // Same pattern again, though for equity only the chosen text is used later; no id is kept.
        this.mHouseEquityList = mHouseEquityList;
        List<String> equityNum = new ArrayList<>();
        for (int i = 0; i < mHouseEquityList.size(); i++) {
            equityNum.add(mHouseEquityList.get(i).getName());
        }
        mHouseEquityTypeDialog = new BaseListWheelDialog(mContext, equityNum, "产权", "equity");
        mHouseEquityTypeDialog.setOnBaseWheelTypeSelect(this);
        mHouseEquityTypeDialog.showDialog();
    }

    /**
     * Builds the feature tag grid. When editing, the stored tags are a "-"-joined string of names,
     * and each list item whose name equals one part is preselected. For example, "a-b" selects
     * items named a and b.
     */
    @Override
    public void getHouseFeatureData(List<PersonBean> houseFeatureList) {
        if (houseFeatureList != null) {
            //编辑房源，则设置房源已有特色标签信息
            if (isEditor && houseBean.getHouse() != null && !TextUtils.isEmpty(houseBean.getHouse().getCharacteristic())) {
                String[] characteristics = houseBean.getHouse().getCharacteristic().split("-");
                for (int i = 0; i < houseFeatureList.size(); i++) {
                    for (int j = 0; j < characteristics.length; j++) {
                        if (houseFeatureList.get(i).getName().equals(characteristics[j])) {
                            houseFeatureList.get(i).setSelect(true);
                        }
                    }
                }
            }
            // Selection is kept on the PersonBean objects themselves, so this same list, handed to
            // the presenter on submit, carries the user's choices.
            mHouseFeatureList = houseFeatureList;
            mFeatureLabelAdapter = new FeatureLabelAdapter(houseFeatureList);
            mRvHouseFeature.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            mRvHouseFeature.setAdapter(mFeatureLabelAdapter);
            mFeatureLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each tap flips the selected flag of that tag; a full refresh then redraws
                    // the grid.
                    if (houseFeatureList.get(position).isSelect()) {
                        houseFeatureList.get(position).setSelect(false);
                    } else {
                        houseFeatureList.get(position).setSelect(true);
                    }
                    mFeatureLabelAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops the submit: photos,
     * estate, building number, then door number. Other fields are sent as entered, empty or not.
     */
    @OnClick(R2.id.uploadButton)
    public void uploadButton() {

        /**
         * 校验
         */
        if (getImageNum() == 0) {
            ToastUtils.showShortToast("图片不能为空");
            return;
        }
        // estateId 0 means no estate was picked, or a loaded house carried no estate id.
        if (0 == estateId) {
            ToastUtils.showShortToast("小区名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(mEtHouseFloor.getText().toString())) {
            ToastUtils.showShortToast("楼栋号不能为空");
            return;
        }
        if (TextUtils.isEmpty(mEtHouseNumber.getText().toString())) {
            ToastUtils.showShortToast("门牌号不能为空");
            return;
        }
        // Editing sends houseId plus the same fields that a new upload sends.
        if (isEditor) {
            mPresent.upDataHouse(houseId, estateId, mEtHouseFloor.getText().toString(), mEtHouseNumber.getText().toString(), currentBuildType, mTvHouseUnit.getText().toString(),
                    mEtHouseArea.getText().toString(), mEtFloor.getText().toString(), mEtTotalFloor.getText().toString(), isHaveLift, renovationId,
                    orientationId, mEtHouseYear.getText().toString(), mTvHouseEquity.getText().toString(), mHouseFeatureList,
                    mEtHousePoint.getText().toString(), mEtHouseRemark.getText().toString(), mEtTotalPrice.getText().toString(), lookType, mEtName.getText().toString(),
                    mEtPhone.getText().toString(), sex, isIntermediary, listImagePath);
        } else {
            mPresent.uploadHouse(estateId, mEtHouseFloor.getText().toString(), mEtHouseNumber.getText().toString(), currentBuildType, mTvHouseUnit.getText().toString(),
                    mEtHouseArea.getText().toString(), mEtFloor.getText().toString(), mEtTotalFloor.getText().toString(), isHaveLift, renovationId,
                    orientationId, mEtHouseYear.getText().toString(), mTvHouseEquity.getText().toString(), mHouseFeatureList,
                    mEtHousePoint.getText().toString(), mEtHouseRemark.getText().toString(), mEtTotalPrice.getText().toString(), lookType, mEtName.getText().toString(),
                    mEtPhone.getText().toString(), sex, isIntermediary, listImagePath);
        }
    }

    @Override
    public void issueSuccess() {
        // Called by the presenter after a successful save, and closes the host activity.
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Cancelled or failed results are ignored, leaving the list and the estate as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //相册选择
                case 23:
                    // Matisse returns the file paths the user picked in the album.
                    List<String> path = Matisse.obtainPathResult(data);
                    List<String> imagePath = new ArrayList<>();

                    if (path.size() > 0) {
                        for (String p : path) {
                            imagePath.add(p);
                        }
                    }
                    //排除已经添加的"publish_add"
                    removeAdd(listImagePath);
                    //添加新图片
                    listImagePath.addAll(imagePath);
                    if (listImagePath.size() < maxPhotoNum) {
                        listImagePath.add("publish_add");
                    }

                    publishPhotoAdapter.notifyDataSetChanged();

                    break;
                //拍照
                case 22:
                    List<String> videoPath = new ArrayList<>();
                    // If the URI path contains "/external_files", that segment is replaced with
                    // the external storage directory to rebuild a file path. Otherwise the URI
                    // path is used as is.
                    if (imageUri.getPath().contains("external_files")) {
                        videoPath.add(imageUri.getPath().replace("/external_files", Environment.getExternalStorageDirectory() + ""));
                    } else {
                        videoPath.add(imageUri.getPath());
                    }
                    //排除已经添加的"publish_add"
                    removeAdd(listImagePath);
                    //添加新图片
                    listImagePath.addAll(videoPath);
                    // Same add-tile rule as the album branch: it is re-appended only while fewer
                    // than maxPhotoNum entries remain.
                    if (listImagePath.size() < maxPhotoNum) {
                        listImagePath.add("publish_add");
                    }
                    publishPhotoAdapter.notifyDataSetChanged();

                    break;
                //选择小区，返回小区ID和名称
                case 0x1111:
                    // Estate id arrives as a string and is parsed to a long; an empty id leaves
                    // the previous estateId. A non-numeric id makes parseLong throw.
                    if (!TextUtils.isEmpty(data.getStringExtra("id"))) {
                        estateId = Long.parseLong(data.getStringExtra("id"));
                    }
                    if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                        mTvHouseName.setText(data.getStringExtra("name"));
                    }
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public void onBaseWheelSelectListener(String id, int position, String value) {
        // Dispatches on the tag passed when each dialog was built. Position indexes the list the
        // wheel was built from, which gives the fitment and orientation ids. Equity keeps only the
        // text.
        switch (id) {
            case "house_unit":
                mTvHouseUnit.setText(value);
                break;
            case "decorate":
                renovationId = mHouseFitmentList.get(position).getId();
                mTvHouseFitment.setText(value);
                break;
            case "toward":
                orientationId = mHouseTowardList.get(position).getId();
                mTvHouseOrientation.setText(value);
                break;
            case "equity":
                mTvHouseEquity.setText(value);
                break;
        }

    }

    @Override
    public void onBaseThreeWheelSelectListener(String id, int position, String value) {
        // Three-wheel picks for the unit always write the dialog's composed value into the unit
        // field.
        mTvHouseUnit.setText(value);
    }

    /**
     * Removes "publish_add" entries from the given list in place. Callers use it to strip the add
     * tile before appending photos or before opening a preview.
     */
    private void removeAdd(List<String> imagePath) {
        for (int i = 0; i < imagePath.size(); i++) {
            if (imagePath.get(i).equals("publish_add")) {
                imagePath.remove(i);
            }
        }
    }

    /**
     * Counts real photos by skipping the add tile. For example, a,b,publish_add gives 2.
     */
    private int getImageNum() {
        int sum = 0;
        for (int i = 0; i < listImagePath.size(); i++) {
            if (!listImagePath.get(i).equals("publish_add")) {
                sum++;
            }
        }
        return sum;
    }
}
