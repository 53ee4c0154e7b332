/*
 * Shows the details of one managed house, identified by the "id" extra injected into id_2, and
 * opens the edit, owner-info, customer and listing screens from it. init injects the extras and
 * places the title bar under the status bar, and initData hides the editing controls for some
 * users. Each onResume asks the presenter for the detail of id_2. The presenter answers through
 * getHouseManageDetailData, which fills the header card, labels, detail fields, contacts and
 * follow-up log, or through getHouseManageDetailError, which closes the screen. All bound clicks
 * arrive in activityClickListener, which reads the fields stored by the last reply.
 */
package details.ui.activity.house_manage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.vallerex.network.child.mine.adapter.ClientPersonDetailAdapter;
import com.model_housing_details.R;
import com.model_housing_details.R2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import details.adapter.kotlin.HouseItemLabelAdapter;
import details.adapter.kotlin.HouseManageLabelAdapter;
import details.adapter.kotlin.HouseManagePersonAdapter;
import details.presenter.kotlin.HouseManageDetailPresenter;
import details.view.kotlin.IHouseManageDetailView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseMvpActivity;
import lmy.com.utilslib.bean.HouseManageListBean;
import lmy.com.utilslib.bean.HousetManageDetailBean;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;
import lmy.com.utilslib.view.SpaceItemFourDecoration;

/**
 * Registered with ARouter under this path; callers pass "id" and "type", and can also pass "tag",
 * "releaseId" and "houseManageType", which the card click reads.
 */
@Route(path = "/details/house_manage")
public class HouseManageDetailActivity extends BaseMvpActivity<IHouseManageDetailView, HouseManageDetailPresenter<IHouseManageDetailView>> implements IHouseManageDetailView {

    @BindView(R2.id.house_manage_detail_back_img)
    ImageView mImgBack;
    @BindView(R2.id.house_manage_detail_title_rl)
    RelativeLayout mRlTitle;
    @BindView(R2.id.house_manage_detail_editor_img)
    ImageView mImgHouseEditor;
    @BindView(R2.id.house_manage_detail_buy_time)
    TextView mTvBuyTime;
    @BindView(R2.id.house_manage_detail_buy_purpose)
    TextView mTvBuyPurpose;
    @BindView(R2.id.house_manage_detail_only_one)
    TextView mTvOnlyOne;
    @BindView(R2.id.house_manage_detail_has_key)
    TextView mTvHasKey;
    @BindView(R2.id.house_manage_detail_house_state)
    TextView mTvHouseState;
    @BindView(R2.id.house_manage_detail_house_fees)
    TextView mTvHouseFees;
    @BindView(R2.id.house_manage_detail_person_contact_rv)
    RecyclerView mRvPersonContact;
    @BindView(R2.id.house_manage_detail_add_ownerifon_tv)
    TextView mTvAddOwnerInfo;
    @BindView(R2.id.house_manage_detail_follow_up_tv)
    TextView mTvFollowUp;
    @BindView(R2.id.house_manage_detail_follow_up_rv)
    RecyclerView mRvFollowUp;
    @BindView(R2.id.house_manage_detail_add_tv)
    TextView mTvAdd;
    @BindView(R2.id.mLabelRecyclerView)
    RecyclerView mLabelRecyclerView;

    @BindView(R2.id.mShowImg)
    ImageView mShowImg;
    @BindView(R2.id.mTvName)
    TextView mTvName;
    @BindView(R2.id.mTvContent)
    TextView mTvContent;
    @BindView(R2.id.mTvLBLabel)
    TextView mTvLBLabel;
    @BindView(R2.id.mTvDJLabel)
    TextView mTvDJLabel;
    @BindView(R2.id.mTvPrice)
    TextView mTvPrice;
    @BindView(R2.id.tvDanWei)
    TextView tvDanWei;
    @BindView(R2.id.house_item_price)
    TextView mTvItemPrice;

    @BindView(R2.id.ll_item)
    LinearLayout mLlItem;

    /**
     * Set from the "id" extra by the generated injector. It keys the detail request and is
     * forwarded as houseId, id or cid to the owner-info, edit and customer screens.
     */
    @Autowired
    int id_2;
    /**
     * Set from the "type" extra. The value 3, together with a role list lacking "1", hides the
     * editing controls in initData, and the value is also handed to each contacts adapter.
     */
    @Autowired
    int type;

    String tag;

    private ImmersionBar immersionBar;

    @BindView(R2.id.house_item_bottom_ll)
    LinearLayout mBottmLl;

    /**
     * Replaced by each reply that carries contacts. The contact click listener indexes it by
     * adapter position, so it must be the same list the adapter shows.
     */
    private List<HousetManageDetailBean.HouseContacts> houseContactsList;
    /**
     * Null until a reply carries a house detail. The editor click forwards whatever it holds as
     * "houseBean".
     */
    private HousetManageDetailBean.HouseManageDetail houseDetail;
    private HouseManagePersonAdapter mPersonAdapter;
    private ClientPersonDetailAdapter mFollowUpAdapter;
    private HouseManageLabelAdapter mLabelAdapter;
    private int contactsPos;

    /**
     * Handed to the presenter through pageNum and left at 1 by this class.
     */
    private int pageNo = 1;
    private HouseManageListBean houseInfo;
    private SpaceItemFourDecoration mLabelDecoration;

    @Override
    protected HouseManageDetailPresenter<IHouseManageDetailView> createPresent() {
        return new HouseManageDetailPresenter<>(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.de_activity_house_manage_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills id_2 and type from the intent extras, which the role check, the load in onResume
        // and the routes built from id_2 all read.
        ARouter.getInstance().inject(this);
        //沉浸
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        // Pushes the title bar down by the status bar height so the transparent status bar does
        // not cover it. The cast requires the title bar's parent in the layout to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        layoutParams.setMargins(0, immersionBar.getStatusBarHeight(this), 0, 0);
        mRlTitle.setLayoutParams(layoutParams);

        //隐藏底部添加按钮View
        mBottmLl.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // contains is a substring test on the stored role string, so roles "12" count as having
        // "1". With roles "2" and type 3 the editor image, add text and add-owner text are hidden.
        // With roles "1" and type 3, or with any other type, they stay visible.
        if (!SPUtils.getRoles().contains("1") && type == 3) {
            mImgHouseEditor.setVisibility(View.GONE);
            mTvAdd.setVisibility(View.GONE);
            mTvAddOwnerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the screen from one presenter reply and runs again after each resume. The
     * characteristic, detail and follow-up blocks keep their earlier content when their source is
     * null or empty.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getHouseManageDetailData(HousetManageDetailBean housetManageDetailBean) {
        // Kept for the ll_item click. Tapping the card before the first reply arrives does nothing.
        houseInfo = housetManageDetailBean.getHouse();

        // Rent listings show the monthly rent with a 元/月 unit. rentType "1" to "4" picks the
        // category label, and any other code leaves the label text from the layout or an earlier
        // reply.
        if (housetManageDetailBean.getHouse().isRent) {
            if (housetManageDetailBean.getHouse().rentType.equals("1")) {
                mTvLBLabel.setText("整租");
            }
            if (housetManageDetailBean.getHouse().rentType.equals("2")) {
                mTvLBLabel.setText("合租");
            }
            if (housetManageDetailBean.getHouse().rentType.equals("3")) {
                mTvLBLabel.setText("商铺");
            }
            if (housetManageDetailBean.getHouse().rentType.equals("4")) {
                mTvLBLabel.setText("商务楼");
            }
            tvDanWei.setText("元/月");
            mTvPrice.setText(housetManageDetailBean.getHouse().rentPrice + "");
        } else {
            // Sale listings show the total price in 万 and use the building type as the label. A
            // null building type hides the label, and nothing here shows it again on later
            // replies.
            tvDanWei.setText("万");
            mTvPrice.setText(housetManageDetailBean.getHouse().getTotalPrice() + "");
            if (housetManageDetailBean.getHouse().getBuildingType() == null) {
                mTvLBLabel.setVisibility(View.GONE);
            } else {
                mTvLBLabel.setText(housetManageDetailBean.getHouse().getBuildingType());
            }
        }

        mTvName.setText(housetManageDetailBean.getHouse().getEstateName());
        mTvContent.setText(housetManageDetailBean.getHouse().getContent());

        Glide.with(mContext)
                .load(housetManageDetailBean.getHouse().getLogo())
                .centerCrop()
                .error(R.drawable.forum_post_picd)
                .into(mShowImg);
        if (!TextUtils.isEmpty(housetManageDetailBean.getHouse().getCharacteristic())) {
            // Characteristics arrive as one dash-separated string; for example, "A-B-C" becomes
            // the three labels A, B and C in a wrapping layout.
            List<String> list = Arrays.asList(housetManageDetailBean.getHouse().getCharacteristic().split("-"));
            HouseItemLabelAdapter labelAdapter = new HouseItemLabelAdapter(list);
            mLabelRecyclerView.setLayoutManager(new AutoLineFeedLayoutManager(mContext, false));
            // addItemDecoration adds to the existing decorations, so the decoration is added only
            // once and reused across reloads.
            if (mLabelDecoration == null) {
                mLabelDecoration = new SpaceItemFourDecoration(0, 5, 5, 5);
                mLabelRecyclerView.addItemDecoration(mLabelDecoration);
            }
            mLabelRecyclerView.setAdapter(labelAdapter);
        }


        if (housetManageDetailBean.getHouseDetail() != null) {
            houseDetail = housetManageDetailBean.getHouseDetail();
            // The sale remark is the only detail field checked for null; the boolean only-house
            // flag shows as 是 or 否.
            if (houseDetail.getSaleRemark() != null) {
                mTvBuyPurpose.setText(houseDetail.getSaleRemark());
            }
            mTvHouseState.setText(houseDetail.getStatus());
            mTvOnlyOne.setText(houseDetail.getOnlyHouse() ? "是" : "否");
            mTvHasKey.setText(houseDetail.getKeyStatus());
            mTvBuyTime.setText(houseDetail.getType());
            mTvHouseFees.setText(houseDetail.getTaxStatus());
        }
        if (housetManageDetailBean.getHouseContacts() != null) {
            houseContactsList = housetManageDetailBean.getHouseContacts();
            mRvPersonContact.setVisibility(View.VISIBLE);
            // A new adapter is built on each reply with the current type. The inflated empty view
            // appears when the list is empty but not null.
            mPersonAdapter = new HouseManagePersonAdapter(houseContactsList, type);

            mRvPersonContact.setLayoutManager(new LinearLayoutManager(this));
            mRvPersonContact.setAdapter(mPersonAdapter);

            View emptyView = View.inflate(this, R.layout.recycler_empty_view, null);
            mPersonAdapter.setEmptyView(emptyView);
            mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Both child views report through one listener, so the clicked view is
                    // compared with the item's editor and phone images. The editor image opens
                    // owner-info with the house id, the contact's id and the contact itself, which
                    // must be Serializable for the cast.
                    if (view == mPersonAdapter.getViewByPosition(mRvPersonContact, position, R.id.house_manage_item_person_editor_img)) {
                        contactsPos = position;
                        ARouter.getInstance()
                                .build("/details/house_manage/owner_info")
                                .withInt("houseId", id_2)
                                .withInt("id", houseContactsList.get(position).getId())
                                .withSerializable("personInfo", (Serializable) houseContactsList.get(position))
                                .navigation();
                    } else if (view == mPersonAdapter.getViewByPosition(mRvPersonContact, position, R.id.house_manage_item_person_phone_img)) {
                        // The number is dialled only when the emitted flag is true, that is, when
                        // CALL_PHONE is granted. The cast requires mContext to be an Activity.
                        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                        rxPermissions.request("android.permission.CALL_PHONE")
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            Utils.callPhone(houseContactsList.get(position).getPhone(), mContext);
                                        }
                                    }
                                });
                    }
                }
            });
        } else {
            // A null contacts list hides the whole section, whereas an empty list shows the empty
            // view.
            mRvPersonContact.setVisibility(View.GONE);
        }

        // A null log leaves the previous follow-up adapter in place.
        if (housetManageDetailBean.getHouseLogList() != null) {
            mFollowUpAdapter = new ClientPersonDetailAdapter(housetManageDetailBean.getHouseLogList());
            mRvFollowUp.setLayoutManager(new LinearLayoutManager(this));
            mRvFollowUp.setAdapter(mFollowUpAdapter);
        }

    }

    @Override
    public void getHouseManageDetailError() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one and each return from the owner-info or
        // edit screens, so the fresh reply shows changes made there.
        mPresent.getHouseManageDetailData(id_2);
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public int pageNum() {
        return pageNo;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter requests bound with this transformer stop when the activity is destroyed, so a
        // late reply does not reach released views.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Handles the five clickable views and branches on view id. The ll_item branch does nothing
     * while houseInfo is still null.
     */
    @OnClick({R2.id.house_manage_detail_back_img, R2.id.house_manage_detail_add_ownerifon_tv, R2.id.house_manage_detail_editor_img, R2.id.house_manage_detail_add_tv, R2.id.ll_item})
    public void activityClickListener(View view) {
        if (view.getId() == R.id.house_manage_detail_back_img) {
            finish();
        } else if (view.getId() == R.id.house_manage_detail_add_ownerifon_tv) {
            // Passes only the house id, unlike the per-contact editor click, which also passes the
            // contact's id and object.
            ARouter.getInstance()
                    .build("/details/house_manage/owner_info")
                    .withInt("houseId", id_2)
                    .navigation();
            //房源管理编辑房源
        } else if (view.getId() == R.id.house_manage_detail_editor_img) {
            // Sends the cached houseDetail, which is null if no reply has carried a detail yet.
            ARouter.getInstance()
                    .build("/details/house_manage/upload_house_info")
                    .withInt("id", id_2)
                    .withSerializable("houseBean", houseDetail)
                    .navigation();
        } else if (view.getId() == R.id.house_manage_detail_add_tv) {
            ARouter.getInstance().build("/chatHousing/index/customer")
                    .withInt("cid", id_2)
                    .navigation();
        } else if (view.getId() == R.id.ll_item && houseInfo != null) {
            // A launch tag of "rent" opens the rent detail screen, and any other tag opens the
            // business house screen. Both forward houseInfo's type and id, plus the releaseId and
            // houseManageType extras with a default of 0.
            if ("rent".equals(getIntents("tag"))) {
                ARouter.getInstance().build("/details/rent")
                        .withInt("showType", houseInfo.getType())
                        .withInt("releaseId", getIntent().getIntExtra("releaseId", 0))
                        .withLong("houseId", houseInfo.getId())
                        .withInt("houseManageType", getIntent().getIntExtra("houseManageType", 0))
                        .navigation();
            } else {
                Log.e("房子数据", new Gson().toJson(houseInfo));

                ARouter.getInstance().build("/details/business_house_show")
                        .withInt("showType", houseInfo.getType())
                        .withInt("releaseId", getIntent().getIntExtra("releaseId", 0))
                        .withLong("houseId", houseInfo.getId())
                        .withInt("houseManageType", getIntent().getIntExtra("houseManageType", 0))
                        .navigation();
            }
        }
    }
}
