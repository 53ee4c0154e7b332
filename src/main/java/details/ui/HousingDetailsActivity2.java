/*
 * Shows one property's detail page and acts as the view for HousingDetailsPresenter. init asks the
 * presenter for data, and the presenter answers through the IDetailsView callbacks, which fill the
 * labels and cache the loaded DetailsBean. cooperation() stores the share, poster, contract and
 * developer values that the share menu, the question board link and the customer button read
 * later. User actions such as subscribing, collecting, joining the store and claiming coupons
 * build JSON request bodies from a map and hand them to the presenter, whose replies update the
 * matching labels. Subscription, favorite and shop state live in fields shared by the dialogs, the
 * requests and the callbacks.
 */
package details.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import details.presenter.kotlin.HousingDetailsPresenter;
import details.view.IDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.CouponBean;
import lmy.com.utilslib.bean.kotlin.details.Booking;
import lmy.com.utilslib.bean.kotlin.details.DetailsBean;
import lmy.com.utilslib.dialog.BookingDialog;
import lmy.com.utilslib.dialog.BoundDialog;
import lmy.com.utilslib.dialog.BuyProductDialog;
import lmy.com.utilslib.dialog.CompanyAuthentDialog;
import lmy.com.utilslib.dialog.CouponDialog;
import lmy.com.utilslib.dialog.UserDialog;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.LogUtils;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.ObservableScrollView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 楼盘详情
 */
@Route(path = "/details/property")
public class HousingDetailsActivity2 extends BaseMvpTitleActivity<IDetailsView, HousingDetailsPresenter> implements IDetailsView, BookingDialog.OnResultListener {

    /**
     * Collect label; onFavoriteData and onFavoriteSuc set its icon and text together.
     */
    @BindView(R.id.collection_tv)
    TextView collection;
    /**
     * Subscribe label; changeTv shows 已订阅 on it only when all three subscription flags are true.
     */
    @BindView(R.id.subscription_tv)
    TextView subscribe;
    /**
     * Join-store label, set by onShopData and onJoinStore.
     */
    @BindView(R.id.join_online_store_tv)
    TextView onlineStore;
    @BindView(R.id.add_lin)
    LinearLayout addLin;
    /**
     * Customer action button; onViewClicked reads its text (报备客户 or 我要合作) to choose what a tap
     * does.
     */
    @BindView(R.id.r_r)
    TextView customerTv;
    //新标题
    @BindView(R.id.de_title_ll)
    LinearLayout deTitleLl;
    @BindView(R.id.de_title)
    FrameLayout deTitle;
    @BindView(R.id.de_scroll)
    ObservableScrollView deScroll;
    @BindView(R.id.de_tab_layout)
    TabLayout deTabLayout;
    /**
     * Filled by ARouter injection, and also read again straight from the intent in onCreate,
     * initData and detailsId(), each time with default 0.
     */
    @Autowired(name = "id")
    int detailsId;
    /**
     * A value above 0 adds the administrator extra when the contract page is opened.
     */
    @Autowired( name="gid")
    int gid;
    @Autowired
    boolean isHiddenPlan;

    /**
     * 头部是否显示透明
     */
    private boolean isAlphaMin, isAlphaMax;
    BookingDialog bookingDialog;
    private Drawable deTitleLlBackground;
    /**
     * Both are set in cooperation(), from the developer id and the building id.
     */
    Integer fid, mediaId;//转介传到下个页面的参数--楼盘ID
    private int action;
    /**
     * The loaded details, null until cooperation() runs; the share menu checks for null before
     * using it.
     */
    DetailsBean detailsShare;

    private ImmersionBar immersionBar;
    UserDialog userDialog;
    CompanyAuthentDialog companyAuthentDialog;
    @BindView(2131493472)
            LinearLayout moreLy;

    /**
     * favorite and shop mirror server state. favorable, opening and booking are the three
     * subscription flags (discount, sale, news) that onResultData sends and changeTv displays.
     */
    boolean favorite, shop, booking, opening, favorable;
    String housesTitle;//楼盘名称
    CouponDialog couponDialog;
    String contractUrl, housingName;//合同链接
    String posterName, posterType, posterRoom, posterPrice, posterArea, logo;//海报参数

    @Override
    protected int getContentView() {
        return R.layout.de_activity_details2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills detailsId, gid and isHiddenPlan from the intent extras.
        ARouter.getInstance().inject(this);
        // EventBus throws if the same subscriber registers twice, so this registers only once;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The results come back through the IDetailsView callbacks below.
        mPresent.requestData();
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        housesTitle = getIntent().getStringExtra("housesTitle");
        // Uses a fixed title when the housesTitle extra is missing or empty.
        if (TextUtils.isEmpty(housesTitle)) {
            setTitleText("楼盘详情");
        } else {
            setTitleText(housesTitle);
        }
        // Overwrites the injected value; a missing extra gives 0.
        detailsId = getIntent().getIntExtra("id", 0);

        //存储楼盘信息
        SPUtils.putString("houses_name", housesTitle);
        // The id is stored as a string, so 42 becomes "42". The title is stored even when it is
        // null or empty.
        SPUtils.putString("houses_id", detailsId + "");
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Hides the action bar's own title text.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("分享");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share menu opens only for certified companies; otherwise nothing in this
                    // handler runs.
                    if (Utils.isCompanyCertification(mContext)) {
                        userDialog = new UserDialog(mContext);
                        userDialog.OnSexListener(new UserDialog.OnSexListener() {
                            @Override
                            public void userTag(int position) {
                                // Positions 0 and 1 use the same URL with editionType=hide or
                                // editionType=show appended, which assumes the URL already has a
                                // query; for example "...?id=7" becomes
                                // "...?id=7&editionType=hide". Any other position opens the poster
                                // page.
                                if (position == 0) {//隐号分享
                                    if (detailsShare != null) {
                                        if (!TextUtils.isEmpty(detailsShare.getShareInfo().getUrl())) {
                                            new PublicShareAction(mContext)
                                                    .setShareUrl(detailsShare.getShareInfo().getUrl() + "&editionType=hide",
                                                            detailsShare.getShareInfo().getTitle(),
                                                            detailsShare.getShareInfo().getDescription(),
                                                            detailsShare.getShareInfo().getImageUrl());
                                        } else {
                                            ToastUtils.showShortToast("暂无分享链接");
                                        }
                                    }
                                } else if (position == 1) {//明号分享
                                    if (detailsShare != null) {
                                        if (!TextUtils.isEmpty(detailsShare.getShareInfo().getUrl())) {
                                            new PublicShareAction(mContext)
                                                    .setShareUrl(detailsShare.getShareInfo().getUrl() + "&editionType=show",
                                                            detailsShare.getShareInfo().getTitle(),
                                                            detailsShare.getShareInfo().getDescription(),
                                                            detailsShare.getShareInfo().getImageUrl());
                                        } else {
                                            ToastUtils.showShortToast("暂无分享链接");
                                        }
                                    }
                                } else {//海报分享
                                    // Like the other branches, this does nothing until
                                    // cooperation() has run.
                                    if (detailsShare != null)
                                    ARouter.getInstance().build("/details/poster")
                                            .withString("name", posterName)
                                            .withString("type", posterType)
                                            .withString("roomType", posterRoom)
                                            .withString("price", posterPrice)
                                            .withString("area", posterArea)
                                            .withString("logo", logo)
                                            .withString("url", detailsShare.getShareInfo().getUrl() + "&editionType=hide")
                                            .navigation();
                                }
                            }
                        });
                    }
                }
            });
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same cleanup as onBackPressed: clears the invite flag and the stored
                    // distribution link before closing.
                    CommonManger.INVITE_LINK = false;
                    SPUtils.putString("distribution_link", "");
                    finish();
                }
            });
        }
        // Pads the toolbar below the status bar. The ImmersionBar instance is kept so
        // titleAlphaValue can switch the status-bar font colour and onDestroy can release it.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected HousingDetailsPresenter createPresent() {
        return new HousingDetailsPresenter(this);
    }

    @Override
    public Context onContext() {
        return mContext;
    }


    @Override
    public LifecycleTransformer bindLifecycle() {
        // Presenter streams bound with this end when the activity is destroyed.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onLoadError() {
        // Any load failure replaces this page with the fault page.
        ARouter.getInstance().build("/baselibary/house_fault").navigation();
        finish();
    }


    /**
     * @param alphaValue 透明度
     */
    @Override
    public void titleAlphaValue(int alphaValue) {
        LogUtils.d("alphaValue=" + alphaValue);
        //设置透明度
        if (alphaValue >= 255) {
            deTitleLlBackground.setAlpha(255);
            deTitle.setAlpha(1.0f);
            deTabLayout.setAlpha(1.0f);
            isAlphaMin = false;
            if (!isAlphaMax) {
                isAlphaMax = true;
                immersionBar.statusBarDarkFont(true, 0.2f).init();
                LogUtils.el("黑色字体");
            }
        } else if (alphaValue <= 0) {
            deTitleLlBackground.setAlpha(0);
            deTitle.setAlpha(0f);
            deTabLayout.setAlpha(0.0f);
        } else {
            deTitleLlBackground.setAlpha(alphaValue);
            // Scales the 0-255 range to a view alpha of about 0-1; for example 128 gives 0.512.
            float alphaValueF = (float) (alphaValue * 0.004);
            LogUtils.d("alphaValueF=" + alphaValueF);
            deTitle.setAlpha(alphaValueF);
            deTabLayout.setAlpha(alphaValueF);

            // Clearing isAlphaMax lets the dark font be applied again the next time full opacity
            // is reached. isAlphaMin makes the light font apply once per entry into this partial
            // range.
            isAlphaMax = false;
            if (!isAlphaMin) {
                LogUtils.el("白色字体");
                isAlphaMin = true;
                immersionBar.statusBarDarkFont(false, 0.2f).init();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate sets this flag to false, so the label changes here only if the flag is set to
        // true after this activity was created.
        if (SPUtils.getBoolean("certification", false)) {
            customerTv.setText("报备客户");
        }
    }

    /**
     * Any String posted on the default bus switches the label, whatever its content. It runs on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 24)
    public void EventBusCheckBean(String isCompanyName) {
        customerTv.setText("报备客户");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar != null)
            immersionBar.destroy();
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public LinearLayout linearLayou() {
        return addLin;
    }

    @Override
    public int detailsId() {
        // Reads the extra again on every call, so the result does not depend on injection having
        // run; a missing extra gives 0.
        detailsId = getIntent().getIntExtra("id", 0);
        return detailsId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler.
        ButterKnife.bind(this);
        detailsId = getIntent().getIntExtra("id", 0);
        // Resets the certification flag for each new page, so onResume shows 报备客户 only after the
        // flag is set again.
        SPUtils.putBoolean("certification", false);
    }

    @OnClick({2131493473, R.id.subscription_tv, R.id.collection_tv,
            R.id.join_online_store_tv, R.id.click_for_qu_tv, R.id.r_r})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.create_poster_tv) {//生成海报
            ToastUtils.showShortToast("制作海报");
        } else if (view.getId() == R.id.subscription_tv) {//订阅
            showPop();
        } else if (view.getId() == R.id.collection_tv) {//收藏
            requestCollect();
        } else if (view.getId() == R.id.join_online_store_tv) {//加入网店
            //判断是否已制作网店
            if (SPUtils.getBoolean("haveShop", false)) {
                joinStore();
            } else {//没有就提示请联系管理员开通网店
                ToastUtils.showShortToast("请联系管理员开通网店");
            }
        } else if (view.getId() == R.id.click_for_qu_tv) {//更多问答
            // Reads the building id and developer id from detailsShare, so cooperation() must
            // already have run.
            ARouter.getInstance().build("/details/board")
                    .withString("title", posterName)
                    .withInt("bulidingGroupId", detailsShare.getBuildingInfo().getId())
                    .withInt("fid", detailsShare.getBuildingInfo().getDeveloperId())
                    .navigation();
        } else if (view.getId() == R.id.reporting_customer_tv && Utils.isFastClick()) {//报备客户
            // A company id of "-1" in preferences means no company is bound. In the dialog, refuse
            // opens the bind page and agree opens the register page.
            if (SPUtils.getCompanyId().equals("-1")) {
                new BoundDialog(mContext, "提示", "您未绑定公司，请先注册公司或者绑定公司", "绑定公司", "注册公司")
                        .setBoundListener(new BoundDialog.OnBoundListener() {
                            @Override
                            public void refuse() {
                                ARouter.getInstance().build("/child/new/bound").navigation();
                            }

                            @Override
                            public void agree() {
                                ARouter.getInstance().build("/child/new/sgs").navigation();
                            }
                        });
            } else {
                // The label text set by cooperation() chooses the path: 我要合作 leads toward the
                // contract page, and any other text opens the report web page.
                if (customerTv.getText().toString().trim().equals("我要合作")) {
                    //跳转到合同界面
                    //判断账号权限是否足够
                    if (SPUtils.getRoles().contains("1")) {
                        //判断是否有公司(企业认证),受邀跳转到到下一页面
                        if (SPUtils.getCompanyId().equals("-1")) {
                            // Asks for company certification. Only company() navigates; autonym()
                            // does nothing.
                            companyAuthentDialog = new CompanyAuthentDialog(mContext, "您还没有公司认证!", 2, "认证");
                            companyAuthentDialog.setVersionListener(new CompanyAuthentDialog.OnVersionListener() {
                                @Override
                                public void company() {
                                    ARouter.getInstance().build("/child/new/certification").withString("status", "0").navigation();
                                }

                                @Override
                                public void autonym() {
                                }
                            });
                        } else {
                            //判断是否是管理员邀请
                            if (gid > 0) {
                                // When gid is above 0 it is added as the administrator string. fid
                                // is unboxed here, so cooperation() must have set it.
                                ARouter.getInstance().build("/details/contract")
                                        .withInt("buildGroupId", detailsId)
                                        .withString("contractUrl", contractUrl)
                                        .withString("administrator", gid + "")
                                        .withInt("fid", fid)
                                        .navigation();
                            } else {
                                //跳转到合同界面
                                ARouter.getInstance().build("/details/contract")
                                        .withInt("buildGroupId", detailsId)
                                        .withString("contractUrl", contractUrl)
                                        .withInt("fid", fid)
                                        .navigation();
                            }
                        }
                    } else {
                        ToastUtils.showShortToast("权限不足，请联系公司管理员进行申请合作");
                    }
                } else {//跳转到楼盘报备
                    // Builds the report URL from the building id and name cached by cooperation().
                    ARouter.getInstance().build("/app/web/view")
                            .withString("pagerUrl", CommonManger.getReportUrl(mediaId, housingName))
                            .navigation();

                }
            }
        }
    }

    /**
     * 加入网店的接口调用
     */
    private void joinStore() {
        // Every value in the JSON body is a string, so an id of 42 is sent as "42".
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", detailsId + "");
        map.put("loginToken", SPUtils.getLoginToKen());
        String content = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
        // The current shop state goes to the presenter together with the request.
        mPresent.requestJoinStore(body,shop);
    }


    @Override
    public void ondeOfferData() {
        // Opens the subscription dialog, the same as tapping the subscribe label.
        showPop();
    }

    @Override
    public void onCouponData() {
        // Coupons are fetched only for certified companies; the list arrives in onCouponSuc.
        if (Utils.isCompanyCertification(mContext)) {
            requestCouponList();//获取优惠券列表
        }
    }

    @Override
    public void onEstateCommissionData() {
        if (Utils.isCompanyCertification(mContext)) {
            // Opens the commission scheme page with the id passed as a string, tag "-1" and the
            // button hidden.
            ARouter.getInstance().build("/details/scheme")
                    .withString("buildGroupId", detailsId + "")
                    .withString("tag", "-1")
                    .withString("enter", "楼盘")
                    .withBoolean("isHiddenBtn", true)
                    .navigation();
        }
    }

    private void showBuyProductDialog() {
        new BuyProductDialog(mContext, "提示", "请先购买产品或者邀请好友再使用该功能", "邀请好友", "购买", "#333333", "#333333", "#F76C1C", "#F76C1C")
                .setBuyProductListener(new BuyProductDialog.OnBuyProductListener() {
                    @Override
                    public void refuse() {
                        ARouter.getInstance().build("/child/new/invite").withString("title", "邀请好友").navigation();
                    }

                    @Override
                    public void agree() {
                        ARouter.getInstance().build("/walletHousing/prepaid").navigation();
                    }
                });
    }

    @Override
    public void onCouponSuc(List<CouponBean> couponBeanList) {
        // A tap in the dialog passes the coupon id and uid to requestCoupon. onGetCouponSuc later
        // receives a uid and resets that entry.
        couponDialog = new CouponDialog(mContext, couponBeanList);
        couponDialog.OnCouponListener(new CouponDialog.OnCouponListener() {
            @Override
            public void coupon(int uid, int id) {
                requestCoupon(id, uid);//领取优惠券
            }
        });
    }

    @Override
    public void onGetCouponSuc(Object o, int uid) {
        // Replies are ignored when no coupon dialog has been built.
        if (couponDialog != null)
            couponDialog.resetData(uid);
    }

    @Override
    public void cooperation(boolean c, DetailsBean b) {
        // Caches every value that later actions need. This must run before the share menu, the
        // question board link or the customer button use these fields.
        detailsShare = b;
        contractUrl = detailsShare.getBuildingInfo().getContractUrl();
        housingName = detailsShare.getBuildingInfo().getName();
        logo = detailsShare.getBuildingInfo().getLogo();
        posterName = detailsShare.getBuildingInfo().getName();
        posterType = detailsShare.getBuildingInfo().getBuildingType();
        posterRoom = detailsShare.getBuildingInfo().getRoomType();
        posterPrice = detailsShare.getBuildingInfo().getPrice();
        posterArea = detailsShare.getBuildingInfo().getRoomArea();
        fid = detailsShare.getBuildingInfo().getDeveloperId();
        // The building id is a boxed number; it is converted to int for the report URL.
        mediaId = detailsShare.getBuildingInfo().getId().intValue();
        // The more section appears only after the details have loaded.
        moreLy.setVisibility(View.VISIBLE);
        // When c is true the button shows 报备客户; otherwise it shows 我要合作, the text onViewClicked
        // checks for.
        if (c) {
            customerTv.setText("报备客户");
        } else {
            customerTv.setText("我要合作");
        }
    }

    @Override
    public void onBookingData(Booking booking) {
        // A null booking leaves the flags and the label unchanged.
        if (booking != null) {
            favorable = booking.getDiscount();
            opening = booking.getSale();
            // this. is needed because the Booking parameter shadows the boolean field of the same
            // name.
            this.booking = booking.getNews();
            changeTv();
        }
    }

    /**
     * 订阅成功后刷新
     */
    @Override
    public void onBookedSuc() {
        // onResultData has already stored the new flags, so the label reflects the submitted
        // choice.
        changeTv();
    }

    @Override
    public void refuse() {
        // Goes to the same place as the buy-product dialog: refuse opens the invite-friends page
        // and agree opens the prepaid page.
        ARouter.getInstance().build("/child/new/invite").withString("title", "邀请好友").navigation();
    }

    @Override
    public void agree() {
        ARouter.getInstance().build("/walletHousing/prepaid").navigation();
    }

    private void changeTv() {
        // For example, with discount and sale on but news off, the label shows 订阅.
        if (favorable && opening && booking) {
            subscribe.setText("已订阅");
        } else {
            subscribe.setText("订阅");
        }
    }

    @Override
    public void onBookedError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onFavoriteData(Boolean b) {
        // Stores the flag, then chooses the icon and text from it.
        favorite = b.booleanValue();
        if (b.booleanValue()) {
            collection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_coll_en, 0, 0);
            collection.setText("已收藏");
        } else {
            collection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_coll_un, 0, 0);
            collection.setText("加入收藏");
        }
    }

    @Override
    public void onShopData(Boolean b) {
        //请求网店的状态
        shop = b.booleanValue();
        // The state is kept in shop so joinStore can send it with the request.
        onlineStore.setText(b ? "已加入" : "加入网店");

    }

    @Override
    public void onFavoriteSuc(Object o) {
        //请求后刷新状态
        if (o.toString().trim().equals("1.0")) {
            collection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_coll_en, 0, 0);
            collection.setText("已收藏");
        } else {
            collection.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_coll_un, 0, 0);
            collection.setText("加入收藏");
        }
    }

    @Override
    public void onFavoriteError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onJoinStore(Object o) {
        // Any successful reply marks the store as joined without changing the shop field.
        onlineStore.setText("已加入");
    }

    @Override
    public boolean isHiddenPlan(){
        return isHiddenPlan;
    }

    private void showPop() {
        // Builds a new dialog each time, seeded with the current flags; its result comes back to
        // onResultData.
        bookingDialog = new BookingDialog(mContext, favorable, opening, booking);
        bookingDialog.setOnResultListener(this);
    }

    /**
     * 订阅信息提交
     */
    @Override
    public void onResultData(boolean favorable, boolean opening, boolean booking) {
        // The flags are stored before the request so changeTv in onBookedSuc can show them.
        // onBookedError only shows a toast, so on failure they stay as submitted.
        this.favorable = favorable;
        this.opening = opening;
        this.booking = booking;
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("buildGroupId", detailsId + "");
        // The booleans are sent as strings, so discount becomes "true" or "false". HashMap does
        // not fix the key order in the JSON.
        map.put("discount", favorable + "");
        map.put("news", booking + "");
        map.put("sale", opening + "");
        String content = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
        mPresent.requstBookingData(body);
    }

    /**
     * 收藏
     */
    private void requestCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("targetId", detailsId + "");
        // targetType is fixed at "1", with the property id as the target.
        map.put("targetType", "1");
        String content = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
        mPresent.requestCollect(body);
    }

    /**
     * 获取楼盘所有优惠券
     */
    private void requestCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", detailsId + "");
        // Requests only the first page, of 20 coupons.
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        String content = new Gson().toJson(map);
        Log.e("获取楼盘所有优惠券", content);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
        mPresent.requestCouponList(body);
    }

    /**
     * 领取优惠券
     */
    private void requestCoupon(int id, int i) {
        // The map holds Objects, so id is sent as a JSON number, unlike the string values
        // elsewhere. i is only passed on to the presenter.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("id", id);
        String content = new Gson().toJson(map);
        Log.e("领取优惠券", content);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
        mPresent.requestCoupon(body, i);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the invite flag and the stored link, like the toolbar back button.
        CommonManger.INVITE_LINK = false;
        SPUtils.putString("distribution_link", "");
        finish();
    }
}
