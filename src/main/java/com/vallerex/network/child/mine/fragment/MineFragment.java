/*
 * Drives the account ("mine") tab: it shows the signed-in user's name, avatar, verification state
 * and role label, and a promotional banner, and it routes taps on its many entry views to other
 * screens. The profile refresh runs on every onResume through getByAccountId, which writes account
 * fields to SPUtils and then reads some of them back to set the labels. The banner and the avatar
 * and photo listeners are set up once, in initData, when the fragment first becomes visible. Most
 * entries navigate through ARouter paths. Some first check company certification, the stored roles
 * or the stored account type.
 */
package com.vallerex.network.child.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.FriendsActivity;
import com.vallerex.network.child.mine.activity.InviteCompantActivity;
import com.vallerex.network.child.mine.activity.PersonalDataActivity;
import com.vallerex.network.child.mine.activity.ProjectCommissionActivity;
import com.vallerex.network.child.mine.activity.ProjectPersonnelActivity;
import com.vallerex.network.child.mine.activity.SubscribeActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.fragment.BaseItemFragment;
import lmy.com.utilslib.bean.BannerBean;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.login.login.AccountBean;
import lmy.com.utilslib.dialog.BuyProductDialog;
import lmy.com.utilslib.glide.GlideImageLoader;
import lmy.com.utilslib.listener.PublicShareAction;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.StatusBarUtil;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineFragment extends BaseItemFragment {

    @BindView(R.id.myNameText)
    TextView myNameText;
    @BindView(R.id.mYUserPhoto)
    CircleImageView mYUserPhoto;
    @BindView(R.id.autonymext)
    TextView autonymext;
    @BindView(R.id.gradetext)
    TextView gradetext;
    @BindView(R.id.tv_wo_de_fang_ke)
    TextView tvWoDeFangKe;
    /**
     * Shown by getByAccountId only when the stored company status is "2"; nothing in this class
     * hides it again.
     */
    @BindView(R.id.tv_de_hao_you)
    TextView tvWoDeShangHao;
    @BindView(R.id.tv_fabuxinfang)
    TextView tvFaBuXinFang;
    @BindView(R.id.tv_dingyue)
    TextView tvDingYue;
    @BindView(R.id.tv_wangdian)
    TextView tvWangDian;
    @BindView(R.id.tv_fabucs)
    TextView tvFaBuChuShou;
    @BindView(R.id.tv_newhouse)
    TextView tvNewHouse;
    @BindView(R.id.tv_oldhouse)
    TextView tvOldHouse;
    @BindView(R.id.tv_hirehouse)
    TextView tvHireHouse;
    @BindView(R.id.iv_yaoqing_hao_you)
    TextView ivYaoQingHaoYou;
    @BindView(R.id.tv_keckjl)
    TextView tvKeHuJiLu;
    @BindView(R.id.tv_fbczu)
    TextView tvFaBuChuZU;
    @BindView(R.id.tv_xfyj)
    TextView tvXinFangYongJin;
    @BindView(R.id.qiyelt)
    TextView tvQiYeLunTan;
    @BindView(R.id.rongyb)
    TextView tvRongYuBang;
    @BindView(R.id.ryshez)
    TextView tvRenYuanSheZhi;
    @BindView(R.id.yxqyg)
    TextView tvYaoQingYuanGong;
    @BindView(R.id.shiyjd)
    TextView tvShiYongJiaoCheng;
    @BindView(R.id.gfzg)
    TextView tvGouFangZiGe;
    @BindView(R.id.jsq)
    TextView tvJiSuanQi;
    @BindView(R.id.fenxiang)
    TextView tvFenXiang;
    @BindView(R.id.qianbao)
    TextView tvQianBao;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiYuan;
    @BindView(R.id.tv_sheqzhi)
    TextView tvSheZhi;
    @BindView(R.id.iv_renzheng)
    ImageView ivrenzheng;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_baobei_jilu)
    TextView tvBaoBeiJiLu;
    @BindView(R.id.tv_yuekan_jilu)
    TextView tvYueKanJiLu;
    /**
     * Spacer view whose height onFragmentFirstVisible sets to the status bar height, so the
     * content starts below the system bar.
     */
    @BindView(R.id.status_bar_fix)
    View status_bar_fix;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_shoucang)
    TextView tvShouCang;
    @BindView(R.id.tv_yixiang)
    TextView tvYiXiang;
    @BindView(R.id.tv_zuji)
    TextView tvZuJi;
    @BindView(R.id.tv_qybz)
    TextView tvGuanLiGongJu;

    private ImmersionBar immersionBar;

    @BindView(R.id.scrollview)
    ScrollView scrollview;


    /**
     * Supplies the layout resource that BaseItemFragment uses for this fragment's view.
     */
    @Override
    protected int getFragmentView() {
        return R.layout.child_minefragment;
    }

    /**
     * Refreshes the profile on each resume, not only the first time, so edits made on other
     * screens appear when the user returns to this tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        getByAccountId();


    }


    /**
     * One-time setup, called from onFragmentFirstVisible. It wires the tutorial and avatar taps,
     * requests the banner list, and fills the name and avatar from stored values until
     * getByAccountId returns fresh data.
     */
    private void initData() {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/child/new/tutorial").withString("content", "").navigation();
            }
        });
        mYUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), PersonalDataActivity.class));
            }
        });
        // The request body is the JSON {"adType":"AGENTMYPAGE"}, which selects the banner set for
        // this page.
        Map<String, Object> map = new HashMap<>();
        map.put("adType", "AGENTMYPAGE");
        String json = new Gson().toJson(map);
        Observable<BaseHttpResult<List<BannerBean.ContentBean>>> bannerList = Api.getDefault().getBannerList(Api.postJson(json));
        HttpUtil.getInstance().getBuilder().create(bannerList).subscriber(new ProgressSubscriber<List<BannerBean.ContentBean>>() {
            @Override
            protected void onLoadSuccess(List<BannerBean.ContentBean> contents) {
                Log.e("数据", contents.toString());
                // A one-element array lets the anonymous click listener below store the chosen
                // link, because captured locals must be effectively final.
                final String[] url = new String[1];
                ArrayList<String> imgsUrl = new ArrayList<>();
                // Image URLs are added in server order, so a banner position indexes the same
                // entry in contents when a click is handled.
                for (int i = 0; i < contents.size(); i++) {
                    imgsUrl.add(contents.get(i).picPath);
                }

                // Releases any banner state from an earlier load before the new images and
                // listener are set and start() runs.
                banner.releaseBanner();
                banner.setImages(imgsUrl)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                url[0] = contents.get(position).linkUrl;
                                Log.i("url", "position" + position + "url==" + url[0]);
                                // A banner with an empty link does nothing when tapped.
                                if (TextUtils.isEmpty(url[0])) {
                                    return;
                                } else {
                                    if (url[0].contains("https://")) {
                                        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", url[0]).navigation();
                                    } else {
                                        // These exact-match schemes open fixed screens. The "more"
                                        // case deliberately does nothing. The prefix checks after
                                        // the switch still run, but none of these exact strings
                                        // contains one of their prefixes.
                                        switch (url[0]) {
                                            case "jrfw://jrfw/news/icon":
                                                ARouter.getInstance().build("/home/head/news").navigation();
                                                break;
                                            case "jrfw://jrfw/more/icon":
                                                break;
                                            case "jrfw://jrfw/houseSearch/icon?type=1":
                                                ARouter.getInstance().build("/details/secondehouse/list").withInt("showType", 1).navigation();
                                                break;
                                            case "jrfw://jrfw/houseSearch/icon?type=2":
                                                ARouter.getInstance().build("/details/secondehouse/list").withInt("showType", 2).navigation();
                                                break;
                                            case "jrfw://jrfw/houseSearch/icon?type=3":
                                                ARouter.getInstance().build("/details/RENT_HOUSE_LIST/list").navigation();
                                                break;
                                            case "jrfw://jrfw/houseInsert/icon":
                                                ARouter.getInstance().build("/housing/home/house_rent").navigation();
                                                break;
                                            case "jrfw://jrfw/buildingSearch/icon":
                                                ARouter.getInstance().build("/building/search/icon").navigation();
                                                break;
                                            case "jrfw://jrfw/mapSearch/icon":
                                                ARouter.getInstance().build("/map/baidu").navigation();
                                                break;
                                            case "jrfw://jrfw/help/icon":
                                                ARouter.getInstance().build("/child/new/tutorial").withString("content", "").navigation();
                                                break;
                                            case "jrfw://jrfw/intention/icon":
                                                ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.portal.example/intention?navHidden=1").navigation();
                                                break;
                                        }
                                        if (url[0].contains("jrfw://jrfw/avtivity/icon?id=")) {
                                            String id = url[0].substring("jrfw://jrfw/avtivity/icon?id=".length(), url[0].length());
                                            ARouter.getInstance().build("/home/hot").withInt("typeId", Integer.parseInt(id)).navigation();
                                        } else if (url[0].contains("jrfw://jrfw/buildingSearch/icon?id=")) {
                                            String id = url[0].substring("jrfw://jrfw/buildingSearch/icon?id=".length(), url[0].length());
                                            ARouter.getInstance().build("/building/search/icon")
                                                    .withInt("id", Integer.parseInt(id)).navigation();
                                        } else if (url[0].contains("jrfw://houseDetail?id=")) {
                                            // Parameters after the id: houseId&...=releaseId&...=showType
                                            String url_s = url[0].substring("jrfw://houseDetail?id=".length(), url[0].length());
                                            // The three arrays start empty, so a query without "&"
                                            // or without "=" in its second or third part fails the
                                            // length check below and returns.
                                            String[] splitUrl = new String[0];

                                            String[] splitUrl1 = new String[0];
                                            String[] splitUrl2 = new String[0];
                                            if (url_s.contains("&")) {
                                                splitUrl = url_s.split("&");
                                                if (splitUrl.length > 1 && splitUrl[1].contains("=")) {
                                                    splitUrl1 = splitUrl[1].split("=");
                                                }
                                                if (splitUrl.length > 2 && splitUrl[2].contains("=")) {
                                                    splitUrl2 = splitUrl[2].split("=");
                                                }
                                            }
                                            if (splitUrl1.length < 2 || splitUrl2.length < 2) {
                                                return;
                                            }
                                            int showtype = Integer.parseInt(splitUrl2[1]);
                                            int releaserId = Integer.parseInt(splitUrl1[1]);
                                            // The house id is parsed as an int and then widened to
                                            // the long that the detail route expects.
                                            long houseId = Integer.parseInt(splitUrl[0]);

                                            ARouter.getInstance().build("/details/business_house_show")
                                                    .withInt("showType", showtype)
                                                    .withInt("releaseId", releaserId)
                                                    .withLong("houseId", houseId)
                                                    .navigation();
                                        } else if (url[0].contains("jrfw://houseInspection?id=")) {
                                        }

                                    }
                                }
                            }
                        }
                        ).start();

            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
        // Falls back to the "please log in" text when no user name is stored.
        myNameText.setText(TextUtils.isEmpty(SPUtils.getUserName()) ? "请登录" : SPUtils.getUserName());
        if (!TextUtils.isEmpty(SPUtils.getUserIcon())) {
            // The avatar is loaded at 74dp square only when an icon URL is stored. Otherwise the
            // layout's default image stays.
            Glide.with(mContext)
                    .load(SPUtils.getUserIcon())
                    .override(Utils.dip2px(74), Utils.dip2px(74))
                    .into(mYUserPhoto);
        }
    }


    /**
     * Runs once, on first visibility, so the banner request and the listeners are not repeated on
     * later visits.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initData();
        status_bar_fix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getActivity())));


    }

    /**
     * Certification-gated: it navigates only when Utils.isCompanyCertification(mContext) returns
     * true. The tag values 0, 1 and 2 select which list HouseListActivity shows for the new, old
     * and hire entries.
     */
    @OnClick(R.id.tv_newhouse)
    public void onTvNewHouseClicked() {
        if (Utils.isCompanyCertification(mContext)) {
            ARouter.getInstance().build("/superhouse/HouseListActivity").withInt("tag", 0).navigation();
        }
    }

    @OnClick(R.id.tv_oldhouse)
    public void onTvOldHouseClicked() {
        ARouter.getInstance().build("/superhouse/HouseListActivity").withInt("tag", 1).navigation();
    }

    @OnClick(R.id.tv_yixiang)
    public void ontvYiXiangClicked() {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", AppUrl.intention).navigation();
    }

    /**
     * This view is not bound as a field. ButterKnife attaches the click by id alone.
     */
    @OnClick(R.id.tv_zalverio)
    public void ontvZalveRioClicked() {
        ARouter.getInstance().build("/superhouse/ZALVERIO_HOUSE_LIST_ACTIVITY").navigation();
    }

    @OnClick(R.id.tv_hirehouse)
    public void onTvHireHouseClicked() {
        ARouter.getInstance().build("/superhouse/HouseListActivity").withInt("tag", 2).navigation();
    }

    @OnClick(R.id.tv_shoucang)
    public void onTvShouCangClicked() {
        ARouter.getInstance().build("/superhouse/COLLECT_ACTIVITY").navigation();
    }

    @OnClick(R.id.tv_dingyue)
    public void onTvDingYueClicked() {
        startNextActivity(SubscribeActivity.class);
    }

    @OnClick(R.id.tv_zuji)
    public void onTvZuJiClicked() {
        ARouter.getInstance().build("/superhouse/HISTORY_HOUSE_LIST_ACTIVITY").navigation();
    }

    /**
     * The wallet opens only for a certified company, while the membership entry below has no such
     * check.
     */
    @OnClick(R.id.qianbao)
    public void onTvQianBaoClicked() {
        if (Utils.isCompanyCertification(mContext)) {
            ARouter.getInstance().build("/walletHousing/housing").navigation();
        }
    }

    @OnClick(R.id.tv_huiyuan)
    public void onTvHuiYuanClicked() {
        ARouter.getInstance().build("/walletHousing/prepaid").navigation();
    }

    /**
     * The shop page opens only when the stored "haveShop" flag is true, which defaults to false
     * when unset. Otherwise a toast asks the user to contact an administrator.
     */
    @OnClick(R.id.tv_wangdian)
    public void onTvWangDianClicked() {
        if (SPUtils.getBoolean("haveShop", false)) {
            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", AppUrl.SHOP).navigation();
        } else {
            ToastUtils.showShortToast("请联系管理员开通网店");
        }
    }

    @OnClick(R.id.tv_keckjl)
    public void onTvKeHuJiLuClicked() {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", AppUrl.CUSTOMER).navigation();
    }

    @OnClick(R.id.tv_yuekan_jilu)
    public void onTvYueKanJiLuClicked() {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "http://inline.portal.example/seeing/list").navigation();
    }

    @OnClick(R.id.tv_wo_de_fang_ke)
    public void onTvWoDeFangKeClicked() {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", AppUrl.access).navigation();
    }

    @OnClick(R.id.tv_de_hao_you)
    public void onTvWoDeShangHaoClicked() {
        startNextActivity(FriendsActivity.class);
    }

    /**
     * Both branches open the same H5 page, built from Api.APP_AGREEMENT plus Api.MAILOU_INTRODUCE.
     * Only the title changes, based on whether Utils.isAppAvilible finds the app named by
     * CommonManger.MAILOU_PAGE.
     */
    @OnClick(R.id.tv_fabuxinfang)
    public void onTvFaBuXinFangClicked() {
        if (Utils.isAppAvilible(getActivity(), CommonManger.MAILOU_PAGE)) {
            startH5Activity(Api.APP_AGREEMENT + Api.MAILOU_INTRODUCE, "打开脉楼App");
        } else {
            startH5Activity(Api.APP_AGREEMENT + Api.MAILOU_INTRODUCE, "下载脉楼App");
        }
    }

    @OnClick(R.id.tv_fabucs)
    public void onTvFaBuChuShouClicked() {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.portal.example/second/publish/0").navigation();
    }

    @OnClick(R.id.tv_fbczu)
    public void onTvFaBuChuZUClicked() {
        ARouter.getInstance().build("/app/web/view").withString("pagerUrl", "https://h5.portal.example/lease/publish/0").navigation();
    }

    @OnClick(R.id.tv_xfyj)
    public void onTvXinFangYongJinClicked() {
        if (Utils.isCompanyCertification(mContext)) {
            startNextActivity(ProjectCommissionActivity.class);
        }
    }

    @OnClick(R.id.qiyelt)
    public void onTvQiYeLunTanClicked() {
        if (Utils.isCompanyCertification(mContext)) {
            ARouter.getInstance().build("/chat/notice/bbs").withBoolean("isShow", true).navigation();
        }
    }

    @OnClick(R.id.rongyb)
    public void onTvRongYuBangClicked() {
        ARouter.getInstance().build("/details/add_intention/share").navigation();
    }

    /**
     * The role check is a substring test on the stored roles string, so any roles value containing
     * "1" passes. Certification is checked only after the role passes, and a failed role shows a
     * long toast.
     */
    @OnClick(R.id.ryshez)
    public void onTvRenYuanSheZhiClicked() {
        if (SPUtils.getRoles().contains("1")) {
            if (Utils.isCompanyCertification(mContext)) {
                startNextActivity(ProjectPersonnelActivity.class);
            }
        } else {
            ToastUtils.showLongToast("此功能需要管理员权限");
        }
    }

    /**
     * Same role and certification gate as personnel settings, but it shows a short toast. It opens
     * the invite screen titled for the company share QR code.
     */
    @OnClick(R.id.yxqyg)
    public void onTvYaoQingYuanGongClicked() {
        if (SPUtils.getRoles().contains("1")) {
            if (Utils.isCompanyCertification(mContext)) {
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", "公司分享二维码");
                startNextActivity(bundle4, InviteCompantActivity.class);
            }
        } else {
            ToastUtils.showShortToast("此功能需要管理员权限");
        }
    }

    @OnClick(R.id.shiyjd)
    public void onTvShiYongJiaoChengClicked() {
        ARouter.getInstance().build("/child/new/tutorial").withString("content", "").navigation();
    }

    @OnClick(R.id.gfzg)
    public void onTvGouFangZiGeClicked() {
        if (Utils.isCompanyCertification(mContext)) {
            intoH5(AppUrl.PURCHASE_QUALIFICATION_URL, "购房资格测试");
        }
    }

    /**
     * Unlike the direct web-view routes in this class, this helper also passes a pagerTitle for
     * the page header.
     */
    private void intoH5(String url, String title) {
        ARouter.getInstance().build("/app/web/view")
                .withString("pagerUrl", url)
                .withString("pagerTitle", title)
                .navigation();
    }

    @OnClick(R.id.jsq)
    public void onTvJiSuanQiClicked() {
        intoH5(AppUrl.MORTGAGE_CALCULATOR_URL, "房贷计算器");
    }

    /**
     * Opens the same InviteCompantActivity as the employee invite, with a different title and
     * without the role or certification checks.
     */
    @OnClick(R.id.fenxiang)
    public void onTvFenXiangClicked() {
        Bundle bundle4 = new Bundle();
        bundle4.putString("title", "分享App");
        startNextActivity(bundle4, InviteCompantActivity.class);
    }

    @OnClick(R.id.tv_sheqzhi)
    public void onTvSheZhiClicked() {
        ARouter.getInstance().build("/myHousing/setting").navigation();
    }

    @OnClick(R.id.tv_baobei_jilu)
    public void ontvBaoBeiJiLuClicked() {
        ARouter.getInstance().build("/report/REPORT_HOUSE_ACTIVITY").navigation();
    }


    /**
     * 获取用户个人信息
     */

    public void getByAccountId() {
        // An account id of "0" skips the request, so the labels keep the values from initData or
        // the previous load.
        if (SPUtils.getAccountId().equals("0")) return;

        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SPUtils.getAccountId());
        map.put("loginToken", SPUtils.getLoginToKen());
        String json = new Gson().toJson(map);
        Log.e("getByAccountId", "accountId=" + SPUtils.getAccountId());
        // The accountId and loginToken are sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<AccountBean>> getByAccountId = Api.getDefault().getByAccountId(requestBody);
        // Binding to DESTROY_VIEW lets RxLifecycle end the request when the view is destroyed, so
        // the callback does not touch released views. A progress indicator is shown while the
        // request runs.
        HttpUtil.getInstance().getBuilder().create(getByAccountId).bindLifecycle(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).showProgress(true, mContext).subscriber(new ProgressSubscriber<AccountBean>() {
            @Override
            protected void onLoadSuccess(AccountBean result) {
                if (result != null) {
                    AccountBean.ThirdInfo thirdInfo = result.getThirdInfo();
                    AccountBean.Account account = result.getAccount();
                    AccountBean.Account.Company company = account.getCompany();
                    // The company status is stored under "strategic". An empty company id is
                    // stored as "-1", so later reads of company_id find a value.
                    if (company != null) {
                        SPUtils.putString("strategic", company.getStatus());
                        if (!TextUtils.isEmpty(company.getId())) {
                            SPUtils.putString("company_id",company.getId());
                        }else {
                            SPUtils.putString("company_id","-1");
                        }
                        if ("2".equals(company.getStatus())) {
                            tvWoDeShangHao.setVisibility(View.VISIBLE);

                        }
                    }

                    // These writes must come before the reads of SPUtils.getRoles() and getType()
                    // further down, because the role label is computed from the stored values
                    // rather than from account directly.
                    SPUtils.putString("roles", account.getRoles());
                    SPUtils.putString("type", account.getType());
                    SPUtils.putString("memberDate", account.getMemberDate() + "");
                    SPUtils.putString("balance", account.getBalance());
                    SPUtils.putString("coupon", account.getCoupon());
                    SPUtils.putString("bind_we_chat", thirdInfo.getWechatId());

                    AccountBean.Account.User yyUser = account.getYyUser();
                    String authenticationFlag = yyUser.getAuthenticationFlag();
                    String avatar = yyUser.getAvatar();
                    // A non-empty avatar is stored under "user_iocn" and loaded immediately at the
                    // same 74dp size that initData uses.
                    if (!TextUtils.isEmpty(avatar)) {
                        SPUtils.putString("user_iocn", avatar);
                        Glide.with(mContext)
                                .load(avatar)
                                .override(Utils.dip2px(74), Utils.dip2px(74))
                                .into(mYUserPhoto);
                    }

                    // The flag is stored and then read back as an integer. A value greater than 1
                    // (for example "2") shows the verified text and icon, "1" or "0" shows the
                    // unverified state, and an empty flag leaves both unchanged.
                    SPUtils.putString("authenticationFlag", authenticationFlag);
                    if (!TextUtils.isEmpty(SPUtils.getAuthenticationFlag())) {
                        if (Integer.parseInt(SPUtils.getAuthenticationFlag()) > 1) {

                            autonymext.setText("已实名认证");
                            ivrenzheng.setImageResource(R.drawable.yijingrenzheng);

                        } else {
                            autonymext.setText("未实名认证");
                            ivrenzheng.setImageResource(R.drawable.unrenzheng);
                        }
                    }

                    String aStatic = SPUtils.getRoles();
                    String type = SPUtils.getType();
                    Log.e("用户身份", type);
                    if (!TextUtils.isEmpty(type)) {
                        // Maps the account type code to a role label. Codes not listed here, such
                        // as "5", leave the label unchanged.
                        switch (type) {
                            case "1":
                                gradetext.setText("游客");
                                break;
                            case "2":
                                gradetext.setText("经纪人");
                                break;
                            case "3":
                                gradetext.setText("Vip会员");
                                break;
                            case "4":
                                gradetext.setText("推客");
                                break;
                            case "6":
                                gradetext.setText("逛客");
                                break;
                            case "7":
                                gradetext.setText("掌柜");
                                break;
                            case "8":
                                // For type "8" the roles string is tested in the order "1", "3",
                                // "2", so roles "1,3" yield the administrator label. Roles without
                                // any of these fall back to the partner label.
                                if (aStatic.contains("1")) {
                                    gradetext.setText("管理员");
                                } else if (aStatic.contains("3")) {
                                    gradetext.setText("招商主管");
                                } else if (aStatic.contains("2")) {
                                    gradetext.setText("招商专员");
                                } else {
                                    gradetext.setText("合伙人");
                                }
                                break;
                        }
                    }
                }

            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }


    /**
     * 构建购买产品或邀请好友的提示对话框
     */
    private void showBuyProductDialog() {
        BuyProductDialog productDialog = new BuyProductDialog(mContext,
                "提示", "请先购买产品或者邀请好友再使用该功能",
                "邀请好友", "购买", "#333333", "#333333", "#F76C1C", "#F76C1C");
        productDialog.setBuyProductListener(new BuyProductDialog.OnBuyProductListener() {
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

    /**
     * Account types "6", "7" and "8" go to the invite-find screen. Any other type must pass
     * company certification, and then a PublicShareAction is given a share link, title,
     * description and image.
     */
    @OnClick(R.id.iv_yaoqing_hao_you)
    public void onViewClicked() {
        Log.e("类型", SPUtils.getType());
        if (SPUtils.getType().equals("6") || SPUtils.getType().equals("7") || SPUtils.getType().equals("8")) {
            ARouter.getInstance().build("/details/invite_find").navigation();
        } else {
            if (Utils.isCompanyCertification(mContext)) {
                PublicShareAction action = new PublicShareAction(mContext);
                action.setShareUrl("https://h5.portal.example/pub2020", "邀请好友", "邀请您的好友，在家也能赚佣金。房驿站-房产经纪人在线商务平台", "https://img.portal.example/fjjfriend.png");
            }
        }
    }
}
