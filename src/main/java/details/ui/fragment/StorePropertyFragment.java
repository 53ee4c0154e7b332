/*
 * Builds the form for publishing a new shop listing or editing an existing one: it gathers text
 * fields, wheel-picker choices, feature and facility tags and up to four photos, then passes all
 * of them to the presenter on submit. Picker lists are fetched from the presenter on the first
 * tap. The presenter answers through the StorePropertyView callbacks, which cache the list, build
 * a wheel dialog and show it. Picks return through onBaseWheelSelectListener, keyed by each
 * dialog's type string. Edit mode comes from static fields that getInstance sets before the
 * fragment exists, and showUpdata copies that bean into the views. While fewer than four photos
 * are present, the photo list ends with a "publish_add" entry that the adapter shows as the add
 * tile.
 */
package details.ui.fragment;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import details.adapter.kotlin.FeatureLabelAdapter;
import details.adapter.kotlin.PublishPhotoAdapter;
import details.presenter.StorePropertyPresenter;
import details.ui.activity.list.SecondHouseListShowActivity;
import details.ui.activity.second.PublishPropertyActivity;
import details.view.StorePropertyView;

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
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;
import lmy.com.utilslib.view.SpaceItemFourDecoration;

/**
 * Serves as the presenter's view and as the listener for every wheel dialog it builds, so each
 * dialog needs its own type key for onBaseWheelSelectListener to tell them apart.
 */
public class StorePropertyFragment extends BaseItemMvpFragment<StorePropertyView, StorePropertyPresenter<StorePropertyView>> implements StorePropertyView, BaseListWheelDialog.OnBaseWheelTypeSelect {


    @BindView(R2.id.mTvSubmit)
    TextView mTvSubmit;

    /**
     * Each picker list stays null until the presenter first returns it, and its click handler uses
     * that null to choose between fetching the list and reopening the cached dialog.
     */
    private List<PersonBean> mHouseStateList;//商铺状态列表
    private List<PersonBean> mHouseTypeList;//商铺类型列表
    private List<PersonBean> mHouseFitmentList;//装修列表
    private List<PersonBean> mHouseOperationList;//适合经营列表
    /**
     * The feature and facility lists go to the presenter on submit together with their select
     * flags, which the tag adapters toggle on these same objects.
     */
    private List<PersonBean> mHouseFeatureList;//特色标签列表
    private List<PersonBean> mHouseSupportingList;//配套设施列表

    /**
     * Each dialog is built next to its list in the matching presenter callback and reused on later
     * taps.
     */
    private BaseListWheelDialog mHouseStateDialog;
    private BaseListWheelDialog mHouseTypeDialog;
    private BaseListWheelDialog mHouseFitmentDialog;
    private BaseListWheelDialog mHouseOperationDialog;
    private FeatureLabelAdapter mFeatureLabelAdapter;
    private FeatureLabelAdapter mSupportingAdapter;

    /**
     * Set from the estate picker result or from the edited bean; 0 means nothing has been chosen,
     * and submitButton rejects that.
     */
    private long estateId;//商铺名称id
    /**
     * Sent to the presenter as a string, so it goes as "0" until a state is picked or loaded.
     */
    private long mHouseStateId;//商铺状态
    private long mHouseFitmentId;//装修

    PublishPhotoAdapter publishPhotoAdapter;
    /**
     * Paths shown by publishPhotoAdapter; the list may hold the "publish_add" entry, so real
     * photos are counted with getImageNum. It is passed as is on submit.
     */
    private List<String> listImagePath = new ArrayList<>();
    /**
     * Caps the number of remaining picker slots and decides whether the add tile is appended again
     * after a change.
     */
    private int maxPhotoNum = 4;//最多可以选择的图片数量
    /**
     * Target of the camera capture. It is saved in onSaveInstanceState and restored in onCreate,
     * so onActivityResult can still read it if the fragment is recreated while the camera app is
     * open.
     */
    private Uri imageUri;

    /**
     * 是否有剩余租约或有客户确认稳定的租金收益，两项最多一个被选
     */
    boolean isIncome;
    /**
     * Each of the two row click handlers clears the other row's flag before toggling its own.
     */
    boolean isRemaining;
    int isRemainingOrIncome = 1;
    /**
     * Mirrors mSwitchWhether through its checked listener; showUpdata sets it from the bean.
     */
    boolean isSeparate = false;         //是否可分割
    private int sex = 1;//带看性别：1：男、2：女
    private boolean isIntermediary = true;//中介是否可以带领客户

    /**
     * A new dialog is built on each tap of the add tile.
     */
    private PictureDialog pictureDialog;
    /**
     * The cast in onAttach throws ClassCastException if the fragment is attached to any other
     * activity.
     */
    private PublishPropertyActivity activity;

    /**
     * Static, so every instance shares these fields and they outlive the fragment. The
     * three-argument getInstance sets them, and onDestroy resets isEditor and houseBean but leaves
     * houseId.
     */
    public static boolean isEditor = false;
    public static long houseId;
    public static SecondHouseDetailBean houseBean;

    /**
     * Leaves the static edit fields untouched, so it gives create mode only when they have already
     * been reset, as onDestroy does.
     */
    public static StorePropertyFragment getInstance() {
        return new StorePropertyFragment();
    }

    /**
     * Stores the arguments in static fields instead of a Bundle; initData, showUpdata and the tag
     * callbacks read them later.
     */
    public static StorePropertyFragment getInstance(boolean isEditor, long id, SecondHouseDetailBean bean) {
        StorePropertyFragment.isEditor = isEditor;
        houseId = id;
        houseBean = bean;
        return new StorePropertyFragment();
    }

    @Override
    protected StorePropertyPresenter<StorePropertyView> createPresent() {
        return new StorePropertyPresenter<>(this);
    }

    @Override
    protected void initView() {
        // Four columns, matching maxPhotoNum, so a full set of photos fits in one row.
        mPhotoRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        publishPhotoAdapter = new PublishPhotoAdapter(listImagePath);
        mPhotoRecycler.setAdapter(publishPhotoAdapter);

        // Must run after the adapter is created, because it registers click listeners on that
        // adapter.
        initListener();
    }

    @Override
    protected void initData() {
        // Both tag requests answer through getShopsFeatureData and getSupportingList, which read
        // houseBean in edit mode to preselect tags.
        mPresent.getShopFeatureData();
        mPresent.getSupportingList();
        // In edit mode showUpdata appends the bean's photos to listImagePath; create mode starts
        // the list with only the add tile.
        if (isEditor) {//编辑状态
            showUpdata();
        } else {
            listImagePath.clear();
            listImagePath.add("publish_add");
            publishPhotoAdapter.setNewData(listImagePath);
        }
    }

    @Override
    protected int getFragmentView() {
        return R.layout.de_store_property_fra;
    }

    @Override
    public void issueSuccess() {
        // Called by the presenter after a successful upload or update; closing the host activity
        // ends the form.
        activity.finish();
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Rx streams composed with this transformer end at DESTROY_VIEW, so no results arrive
        // after the bound views are gone.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the statics lets a later plain getInstance start in create mode.
        isEditor = false;
        houseBean = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity fragmentActivity = getActivity();
        // Only three request codes are handled: 22 is the camera, 23 is the Matisse album and 4369
        // is the estate picker. A cancelled result changes nothing.
        if (resultCode == fragmentActivity.RESULT_OK) {
            switch (requestCode) {
                case 22: {//拍照
                    List<String> pathList = new ArrayList<>();
                    // A FileProvider content URI has a path that starts with its path name instead
                    // of a file path, so the "/external_files" prefix is mapped to the external
                    // storage directory. For example, /external_files/Pictures/a.jpg becomes the
                    // storage root followed by /Pictures/a.jpg.
                    if (imageUri.getPath().contains("external_files"))
                        pathList.add(imageUri.getPath().replace("/external_files", Environment.getExternalStorageDirectory() + ""));
                    else
                        pathList.add(imageUri.getPath());

                    // The add entry is removed before appending so that it ends up last, and it is
                    // added back only while under the cap. For example, [p1,p2,add] plus a new
                    // photo gives [p1,p2,p3,add], and one more photo gives [p1..p4] with no add
                    // tile.
                    removeAdd(listImagePath);
                    listImagePath.addAll(pathList);
                    if (listImagePath.size() < maxPhotoNum) {
                        listImagePath.add("publish_add");
                    }
                    publishPhotoAdapter.notifyDataSetChanged();
                }
                break;

                case 23: {//相册
                    // Matisse returns the chosen file paths; the album was opened with the
                    // remaining slot count, so the total stays within maxPhotoNum.
                    List<String> listPath = Matisse.obtainPathResult(data);
                    List<String> pathList = new ArrayList<>();
                    if (listPath.size() > 0) {
                        for (String path : listPath) {
                            pathList.add(path);
                        }
                    }

                    removeAdd(listImagePath);
                    listImagePath.addAll(pathList);
                    if (listImagePath.size() < maxPhotoNum) {
                        listImagePath.add("publish_add");
                    }
                    publishPhotoAdapter.notifyDataSetChanged();
                }
                break;

                // The picker returns the id and name as string extras. An empty extra keeps the
                // previous value, and a non-numeric id makes Long.parseLong throw.
                case 4369:
                    if (!TextUtils.isEmpty(data.getStringExtra("id"))) {
                        estateId = Long.parseLong(data.getStringExtra("id"));
                    }
                    if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                        mTvStoreName.setText(data.getStringExtra("name"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that issueSuccess can finish the host once the presenter reports success.
        activity = (PublishPropertyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the pending camera URI that onSaveInstanceState stored under the same key.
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add tile opens the source chooser, and any other tile opens the full-screen
                // preview.
                if (publishPhotoAdapter.getData().get(position).equals("publish_add")) {
                    pictureDialog = new PictureDialog(mContext);
                    pictureDialog.OnSexListener(new PictureDialog.OnSexListener() {
                        @Override
                        public void man() {
                            // man() opens the album, limited to the slots still free.
                            startAlbum(false, maxPhotoNum - getImageNum());
                        }

                        @Override
                        @SuppressLint("CheckResult")
                        public void woman() {
                            // woman() opens the camera; when no slot is free it returns before
                            // asking for permissions.
                            int maxNum = maxPhotoNum - getImageNum();
                            if (maxNum <= 0) {
                                return;
                            }

                            // Needs both CAMERA and WRITE_EXTERNAL_STORAGE; if either is denied
                            // the callback gets false and nothing happens.
                            new RxPermissions(getActivity()).request(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            imageUri = FileProvider.getUriForFile(mContext, "com.vallerex.network.broker.FileProvider", FileUtils.takePic());
                                        } else {
                                            imageUri = Uri.fromFile(FileUtils.takePic());
                                        }
                                        //为拍摄的图片指定一个存储的路径
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        // Request code 22 is matched by the camera branch of
                                        // onActivityResult.
                                        startActivityForResult(intent, 22);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // The preview gets a copy without the add entry. Because that entry is always
                    // last, the tapped position still indexes the same photo in the copy.
                    ArrayList arrayList = new ArrayList<>();
                    arrayList.addAll(listImagePath);
                    removeAdd(arrayList);
                    ARouter.getInstance().build("/branch/larger")
                            .withStringArrayList("imgPath", arrayList)
                            .withInt("id", position).navigation();
                }
            }
        });

        publishPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks can come from any registered child view, so only taps on the delete
                // icon remove a photo.
                if (view == adapter.getViewByPosition(mPhotoRecycler, position, R.id.mImgDelete)) {
                    // After a deletion the count is below four, so the add tile is needed. Old add
                    // entries are removed first so exactly one is appended at the end. For
                    // example, deleting p2 from [p1,p2,p3,p4] gives [p1,p3,p4,add].
                    listImagePath.remove(position);
                    publishPhotoAdapter.notifyItemRemoved(position);
                    removeAdd(listImagePath);
                    listImagePath.add("publish_add");
                    publishPhotoAdapter.notifyDataSetChanged();
                }
            }
        });

        // Toggles the lease option and always clears the earnings choice and its field. The first
        // tap selects lease and shows only the remaining-lease row; a second tap deselects both
        // options and hides every row. The lease fields are cleared either way.
        mLlHaveLease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRemainingOrIncome = 1;
                isIncome = false;
                mEtEarnings.setText("");
                if (isRemaining) {
                    mImgHaveLease.setImageResource(R.drawable.icon_goods_unsel);
                    mImgHaveEarnings.setImageResource(R.drawable.icon_goods_unsel);
                    isRemaining = false;
                    mLlRemainingAndIncome.setVisibility(View.GONE);
                    mLlRemaining.setVisibility(View.GONE);
                    mLlEarnings.setVisibility(View.GONE);
                    mEtRemainingLease.setText("");
                    mEtRenTalIncome.setText("");
                } else {
                    mImgHaveLease.setImageResource(R.drawable.icon_goods_sel);
                    mImgHaveEarnings.setImageResource(R.drawable.icon_goods_unsel);
                    isRemaining = true;
                    mLlRemainingAndIncome.setVisibility(View.VISIBLE);
                    mLlRemaining.setVisibility(View.VISIBLE);
                    mLlEarnings.setVisibility(View.GONE);
                    mEtRemainingLease.setText("");
                    mEtRenTalIncome.setText("");
                }
            }
        });
        // The counterpart of the lease toggle: it shows only the yield row (mLlEarnings) and
        // resets mEtEarnings along with the lease fields.
        mLlHaveEarnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRemaining = false;
                mEtRemainingLease.setText("");
                mEtRenTalIncome.setText("");
                if (isIncome) {
                    mImgHaveLease.setImageResource(R.drawable.icon_goods_unsel);
                    mImgHaveEarnings.setImageResource(R.drawable.icon_goods_unsel);
                    isIncome = false;
                    mLlRemainingAndIncome.setVisibility(View.GONE);
                    mLlRemaining.setVisibility(View.GONE);
                    mLlEarnings.setVisibility(View.GONE);
                    mEtEarnings.setText("");
                } else {
                    mImgHaveLease.setImageResource(R.drawable.icon_goods_unsel);
                    mImgHaveEarnings.setImageResource(R.drawable.icon_goods_sel);
                    isIncome = true;
                    mLlRemainingAndIncome.setVisibility(View.VISIBLE);
                    mLlRemaining.setVisibility(View.GONE);
                    mLlEarnings.setVisibility(View.VISIBLE);
                    mEtEarnings.setText("");
                }
            }
        });
        // Keeps isSeparate equal to the switch, and submit reads that flag.
        mSwitchWhether.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSeparate = isChecked;
            }
        });

        // Any checked id other than the male button, the female one included, sets sex to 2.
        mRgStoreySex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.house_man_rb) {
                    sex = 1;
                } else {
                    sex = 2;
                }
            }
        });

        // Any button other than the "have" button sets isIntermediary to false.
        mRgIntermediary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.house_intermediary_agent_have_rb) {
                    isIntermediary = true;
                } else {
                    isIntermediary = false;
                }
            }
        });
    }

    @BindView(R2.id.mTvStoreName)
    TextView mTvStoreName;
    /**
     * Opens the house list with houseType 1; the chosen id and name come back under request code
     * 4369.
     */
    @OnClick({R2.id.mTvStoreName})
    public void getHouseName() {
        Intent intent1 = new Intent(getActivity(), SecondHouseListShowActivity.class);
        intent1.putExtra("houseType", 1);
        startActivityForResult(intent1, 4369);
    }

    @BindView(R2.id.mTvHouseType)
    TextView mTvHouseType;
    /**
     * The first tap only asks the presenter for the list, and getShopsStateData then shows the
     * dialog; later taps reopen the cached dialog.
     */
    @OnClick({R2.id.mTvHouseType})
    public void shopsStateListener() {//获取商铺状态
        if (mHouseStateList == null) {
            mPresent.getShopeStateData();
        } else {
            mHouseStateDialog.showDialog();
        }
    }

    /**
     * Copies the edited bean into the fields and local state. The ids are overwritten only when
     * the bean has non-null values, so otherwise they keep their defaults of 0.
     */
    @SuppressLint("SetTextI18n")
    public void showUpdata() {
        if (houseBean != null) {
            SecondHouseDetailBean.House house = houseBean.getHouse();
            if (house.getEstateId() != null)
                estateId = house.getEstateId();

            if (house.getShopStatusId() != null)
                mHouseStateId = house.getShopStatusId();//商铺状态

            if (house.getRenovationId() != null)
                mHouseFitmentId = house.getRenovationId();//装修

            mTvStoreName.setText(house.getEstateName());
            mTvHouseType.setText(house.getShopStatusName());
            mTvSellHouses.setText(house.getBuildingType());
            mEtStoreArea.setText(house.getHouseArea());
            mEtFaceWidth.setText(house.getWidth());
            mEtFaceDepth.setText(house.getDeep());
            mEtStoreyHeight.setText(house.getHeight());
            mEtPropertyFee.setText(house.getPropertyPrice());
            mEtExpectPrice.setText(house.getTotalPrice());
            mEtStorePoint.setText(house.getSaying());
            mEtDescription.setText(house.getRemark());
            mTvDecorateDegree.setText(house.getRenovationName());
            mTvBusiness.setText(house.getOperation());
            mEtPersonName.setText(house.getUserName());
            mTvPhone.setText(house.getPhone());
            // Concatenating "" turns the number into text before setText, instead of passing a
            // number.
            if (house.getFloor() != null)
                mEtFloorNum.setText(house.getFloor() + "");
            if (house.getTotalFloor() != null)
                mEtTotalFloorNum.setText(house.getTotalFloor() + "");

            // If the bean has both lease and profit set, only the lease branch runs, so the lease
            // rows take precedence.
            if (house.getLease()) {
                mLlRemainingAndIncome.setVisibility(View.VISIBLE);
                mLlEarnings.setVisibility(View.GONE);
                mImgHaveLease.setImageResource(R.drawable.icon_goods_sel);
                if (house.getLeaseMonth() != null)
                    mEtRemainingLease.setText(house.getLeaseMonth() + "");
                if (house.getProfitMonth() != null)
                    mEtRenTalIncome.setText(house.getProfitMonth() + "");
            } else if (house.getProfit()) {
                mLlRemainingAndIncome.setVisibility(View.VISIBLE);
                mLlRemaining.setVisibility(View.GONE);
                mImgHaveEarnings.setImageResource(R.drawable.icon_goods_sel);
                if (house.getReturnRate() != null)
                    mEtEarnings.setText(house.getReturnRate() + "");
            }

            if (house.getDivision()) {
                isSeparate = true;
                mSwitchWhether.setChecked(true);
            } else {
                isSeparate = false;
            }

            // Sex values other than 1 and 2 leave the default of 1 and the radio group unchanged.
            if (house.getSex() != null) {
                if (house.getSex() == 1) {
                    sex = 1;
                    mRbMan.setChecked(true);
                } else if (house.getSex() == 2) {
                    sex = 2;
                    mRbWoman.setChecked(true);
                }
            }

            if (house.getIntermediary()){
                isIntermediary = true;
                mRbYes.setChecked(true);
            }else {
                isIntermediary = false;
                mRbNo.setChecked(true);
            }

            // Appends the bean's photos after what listImagePath already holds and adds the add
            // tile below four photos. This literal 4 plays the same role as maxPhotoNum.
            if (houseBean.getHousePic() != null) {
                for (int i = 0; i < houseBean.getHousePic().size(); i++) {
                    listImagePath.add(houseBean.getHousePic().get(i).getPicPath());
                }
                if (houseBean.getHousePic().size() < 4)
                    listImagePath.add("publish_add");
                publishPhotoAdapter.setNewData(listImagePath);
            }
        }
    }

    @Override
    public void getShopsStateData(List<PersonBean> list) {
        // Names are copied in list order, so the wheel position picked later indexes
        // mHouseStateList to find the id.
        mHouseStateList = list;
        List<String> shopStates = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            shopStates.add(list.get(i).getName());
        }
        // The "shops_state" key must match its case in onBaseWheelSelectListener.
        mHouseStateDialog = new BaseListWheelDialog(mContext, shopStates, "商铺状态", "shops_state");
        mHouseStateDialog.setOnBaseWheelTypeSelect(StorePropertyFragment.this);
        mHouseStateDialog.showDialog();
    }


    @BindView(R2.id.mTvSellHouses)
    TextView mTvSellHouses;
    @OnClick({R2.id.mTvSellHouses})
    public void shopsTypeListener() {
        if (mHouseTypeList == null) {
            mPresent.getShopeTypeData();
        } else {
            mHouseTypeDialog.showDialog();
        }
    }

    @Override
    public void getShopsTypeData(List<PersonBean> list) {
        // Only the names are used for shop type; the selection handler stores no id from this
        // list.
        mHouseTypeList = list;
        List<String> shopStates = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            shopStates.add(list.get(i).getName());
        }
        mHouseTypeDialog = new BaseListWheelDialog(mContext, shopStates, "商铺类型", "shops_type");
        mHouseTypeDialog.setOnBaseWheelTypeSelect(StorePropertyFragment.this);
        mHouseTypeDialog.showDialog();
    }


    @BindView(R2.id.mTvDecorateDegree)
    TextView mTvDecorateDegree;
    @OnClick({R2.id.mTvDecorateDegree})
    public void shopsFitmentListener() {
        if (mHouseFitmentList == null) {
            mPresent.getShopFitmentData();
        } else {
            mHouseFitmentDialog.showDialog();
        }
    }

    @Override
    public void getShopsFitmentData(List<PersonBean> list) {
        // Same order rule as the state list: the wheel position is used to read the renovation id
        // from mHouseFitmentList.
        mHouseFitmentList = list;
        List<String> shopStates = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            shopStates.add(list.get(i).getName());
        }
        mHouseFitmentDialog = new BaseListWheelDialog(mContext, shopStates, "装修程度", "decorate");
        mHouseFitmentDialog.setOnBaseWheelTypeSelect(StorePropertyFragment.this);
        mHouseFitmentDialog.showDialog();
    }

    @BindView(R2.id.mTvBusiness)
    TextView mTvBusiness;
    @OnClick({R2.id.mTvBusiness})
    public void shopsOperationListener() {
        if (mHouseOperationList == null) {
            mPresent.getShopOperationData();
        } else {
            mHouseOperationDialog.showDialog();
        }
    }

    @Override
    public void getShopsOperationData(List<PersonBean> list) {
        // The operation picker appends to the field instead of replacing it; see
        // onBaseWheelSelectListener.
        mHouseOperationList = list;
        List<String> shopStates = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            shopStates.add(list.get(i).getName());
        }
        mHouseOperationDialog = new BaseListWheelDialog(mContext, shopStates, "适合经营", "shop_operation");
        mHouseOperationDialog.setOnBaseWheelTypeSelect(StorePropertyFragment.this);
        mHouseOperationDialog.showDialog();
    }

    @BindView(R2.id.mRvFeature)
    RecyclerView mRvFeature;

    @Override
    public void getShopsFeatureData(List<PersonBean> list) {
        if (list != null) {//特色标签
            // Edit mode marks each server tag whose name appears in the "-"-separated
            // characteristic string. The match is exact, so names that differ only in spacing stay
            // unselected.
            if (isEditor && houseBean.getHouse()
                    != null && !TextUtils.isEmpty(houseBean.getHouse().getCharacteristic())) {
                String[] selectTag = houseBean.getHouse().getCharacteristic().split("-");
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < selectTag.length; j++) {
                        if (list.get(i).getName().equals(selectTag[j])) {
                            list.get(i).setSelect(true);
                        }
                    }
                }
            }
            // Each tag tap flips isSelect on the entry itself, and the presenter later reads that
            // same list at submit.
            mHouseFeatureList = list;
            mFeatureLabelAdapter = new FeatureLabelAdapter(mHouseFeatureList);
            mRvFeature.setLayoutManager(new AutoLineFeedLayoutManager(getActivity(), false));
            mRvFeature.addItemDecoration(new SpaceItemFourDecoration(20, 20, 20, 20));
            mRvFeature.setAdapter(mFeatureLabelAdapter);
            mFeatureLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mHouseFeatureList.get(position).isSelect()) {
                        mHouseFeatureList.get(position).setSelect(false);
                    } else {
                        mHouseFeatureList.get(position).setSelect(true);
                    }
                    mFeatureLabelAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @BindView(R2.id.mRvFacility)
    RecyclerView mRvFacility;

    @Override
    public void getSupportingList(List<PersonBean> list) {
        if (list != null) {//配套标签
            // Facilities are split on "," while features are split on "-", so each string must use
            // its own separator for preselection to match.
            if (isEditor && houseBean.getHouse() != null && !TextUtils.isEmpty(houseBean.getHouse().getSupportingFacilities())) {
                String[] selectTag = houseBean.getHouse().getSupportingFacilities().split(",");
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < selectTag.length; j++) {
                        if (list.get(i).getName().equals(selectTag[j])) {
                            list.get(i).setSelect(true);
                        }
                    }
                }
            }
            mHouseSupportingList = list;
            mSupportingAdapter = new FeatureLabelAdapter(mHouseSupportingList);
            mRvFacility.setLayoutManager(new AutoLineFeedLayoutManager(getActivity(), false));
            mRvFacility.addItemDecoration(new SpaceItemFourDecoration(20, 20, 20, 20));
            mRvFacility.setAdapter(mSupportingAdapter);
            mSupportingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mHouseSupportingList.get(position).isSelect()) {
                        mHouseSupportingList.get(position).setSelect(false);
                    } else {
                        mHouseSupportingList.get(position).setSelect(true);
                    }
                    mSupportingAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @BindView(R2.id.mEtRemainingLease)
    EditText mEtRemainingLease;//剩余租期
    @BindView(R2.id.mEtRenTalIncome)
    EditText mEtRenTalIncome;//稳定的租金收益
    @BindView(R2.id.mEtEarnings)
    EditText mEtEarnings;//收益率
    @BindView(R2.id.mEtStorePoint)
    EditText mEtStorePoint;//给客户发布一句话
    @BindView(R2.id.mEtDescription)
    EditText mEtDescription;//详细描述

    @BindView(R2.id.mEtFaceWidth)
    EditText mEtFaceWidth;//面宽
    @BindView(R2.id.mEtFaceDepth)
    EditText mEtFaceDepth;//面深
    @BindView(R2.id.mEtStoreyHeight)
    EditText mEtStoreyHeight;//层高
    @BindView(R2.id.mEtPropertyFee)
    EditText mEtPropertyFee;//物业费
    @BindView(R2.id.mEtExpectPrice)
    EditText mEtExpectPrice;//期望价格
    @BindView(R2.id.mEtFloorNum)
    EditText mEtFloorNum;//所在楼层
    @BindView(R2.id.mEtTotalFloorNum)
    EditText mEtTotalFloorNum;//总楼层
    @BindView(R2.id.mEtStoreArea)
    EditText mEtStoreArea;//店铺面积

    @BindView(R2.id.mPhotoRecycler)
    RecyclerView mPhotoRecycler;
    @BindView(R2.id.mEtPersonName)
    EditText mEtPersonName;

    @BindView(R2.id.mLlRemainingAndIncome)
    LinearLayout mLlRemainingAndIncome;//剩余租约布局和稳定租金收益布局
    @BindView(R2.id.mLlRemaining)
    LinearLayout mLlRemaining;//剩余租约布局
    @BindView(R2.id.mLlEarnings)
    LinearLayout mLlEarnings;//稳定租金收益布局
    @BindView(R2.id.mLlHaveLease)
    LinearLayout mLlHaveLease;//剩余租约
    @BindView(R2.id.mImgHaveLease)
    ImageView mImgHaveLease;
    @BindView(R2.id.mLlHaveEarnings)
    LinearLayout mLlHaveEarnings;//有客户确认稳定的租金收益
    @BindView(R2.id.mImgHaveEarnings)
    ImageView mImgHaveEarnings;

    @BindView(R2.id.mSwitchWhether)
    Switch mSwitchWhether;//可分割
    @BindView(R2.id.rg_storey_sex)
    RadioGroup mRgStoreySex;//楼栋带看性别
    @BindView(R2.id.house_man_rb)
    RadioButton mRbMan;//男
    @BindView(R2.id.house_woman_rb)
    RadioButton mRbWoman;//女
    @BindView(R2.id.rg_intermediary)
    RadioGroup mRgIntermediary;
    @BindView(R2.id.house_intermediary_agent_have_rb)
    RadioButton mRbYes;
    @BindView(R2.id.house_intermediary_agent_no_rb)
    RadioButton mRbNo;

    @BindView(R2.id.mTvPhone)
    TextView mTvPhone;

    @OnClick({R2.id.mTvSubmit})
    public void submitButton() {
        // Checks run in order: at least one real photo (add tile excluded), then a chosen estate.
        // The first failure shows a toast and stops.
        if (getImageNum() == 0) {
            ToastUtils.showShortToast("图片不能为空");
            return;
        }

        if (0 == estateId) {
            ToastUtils.showShortToast("商铺名称不能为空");
            return;
        }

        // Edit mode calls upDataHouse with the static houseId; create mode calls uploadHouse.
        // Every other argument is the same and in the same order.
        if (isEditor) {
            //商铺
            mPresent.upDataHouse(houseId, estateId, mHouseStateId + "", mTvSellHouses.getText().toString(),
                    mEtStoreArea.getText().toString(), mEtFloorNum.getText().toString(), mEtTotalFloorNum.getText().toString(),
                    mEtFaceWidth.getText().toString(), mEtFaceDepth.getText().toString(), mEtStoreyHeight.getText().toString(),
                    mEtPropertyFee.getText().toString(), mEtExpectPrice.getText().toString(),
                    mEtRemainingLease.getText().toString(), mEtRenTalIncome.getText().toString(), mEtEarnings.getText().toString(),
                    mEtStorePoint.getText().toString(), mEtDescription.getText().toString(),
                    isSeparate, mHouseFitmentId, mTvBusiness.getText().toString(), mHouseFeatureList, mHouseSupportingList,
                    mEtPersonName.getText().toString(), mTvPhone.getText().toString(), sex,isIntermediary, listImagePath);
        } else {
            mPresent.uploadHouse(estateId, mHouseStateId + "", mTvSellHouses.getText().toString(),
                    mEtStoreArea.getText().toString(), mEtFloorNum.getText().toString(), mEtTotalFloorNum.getText().toString(),
                    mEtFaceWidth.getText().toString(), mEtFaceDepth.getText().toString(), mEtStoreyHeight.getText().toString(),
                    mEtPropertyFee.getText().toString(), mEtExpectPrice.getText().toString(),
                    mEtRemainingLease.getText().toString(), mEtRenTalIncome.getText().toString(), mEtEarnings.getText().toString(),
                    mEtStorePoint.getText().toString(), mEtDescription.getText().toString(),
                    isSeparate, mHouseFitmentId, mTvBusiness.getText().toString(), mHouseFeatureList, mHouseSupportingList,
                    mEtPersonName.getText().toString(), mTvPhone.getText().toString(), sex,isIntermediary, listImagePath);
        }
    }


    @Override
    public void onBaseWheelSelectListener(String type, int postion, String selectString) {
        switch (type) {
            case "shops_state":
                mTvHouseType.setText(selectString);
                mHouseStateId = mHouseStateList.get(postion).getId();
                break;

            case "shops_type":
                mTvSellHouses.setText(selectString);
                break;

            case "decorate":
                mTvDecorateDegree.setText(selectString);
                mHouseFitmentId = mHouseFitmentList.get(postion).getId();
                break;

            case "shop_operation":
                // Each pick is appended with a comma, so choosing "A" and then "B" gives "A,B",
                // and the same choice picked twice appears twice.
                String string = mTvBusiness.getText() + "";
                if (string.equals("")) {
                    mTvBusiness.setText(selectString);
                } else {
                    mTvBusiness.setText(string + "," + selectString);
                }

                break;
        }
    }

    /**
     * Removes "publish_add" entries by index; callers keep at most one such entry, at the end of
     * the list.
     */
    private void removeAdd(List<String> listData) {
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).equals("publish_add")) {
                listData.remove(i);
            }
        }
    }

    /**
     * Counts only real photos by skipping "publish_add" entries. For example, [p1,p2,add] gives 2,
     * and that count sets the free slots and the empty-photo check.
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
