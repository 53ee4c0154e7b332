/*
 * Builds a team-performance screen. init clears the shared month and year in CommonManger,
 * registers a receiver for "fjj.net.honor.refresh" broadcasts and creates three
 * PerformanceFragment tabs tagged 0 to 2, with cTag tracking the selected one. initData sizes the
 * header image, tab strip and three avatars from the screen width and repositions them with a
 * ConstraintSet. Broadcast HonourBean data fills the top avatars and the user's own rank. Tapping
 * the title asks the presenter for honours; honoursSuc builds a ResultsSortingDialog whose choice
 * retitles the screen and passes month, year and cTag to the fragment at position 0.
 */
package com.vallerex.network.child.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;
import com.vallerex.network.child.mine.fragment.PerformanceFragment;
import com.vallerex.network.child.presenter.TeamPerformancePresenter;
import com.vallerex.network.child.view.TeamPerformanceView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseMvpTitleActivity;
import lmy.com.utilslib.bean.child.HonourBean;
import lmy.com.utilslib.dialog.ResultsSortingDialog;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.CommonManger;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * 团队业绩
 */
public class TeamPerformanceActivity extends BaseMvpTitleActivity<TeamPerformanceView, TeamPerformancePresenter<TeamPerformanceView>> implements TeamPerformanceView, PerformanceFragment.CallBackValue {
    private ImmersionBar immersionBar;

    @BindView(R2.id.team_whole_view)
    ConstraintLayout wholeLy;
    @BindView(R2.id.team_bg_img)
    ImageView bgImg;
    @BindView(R2.id.team_first_photo)
    CircleImageView firstImg;
    @BindView(R2.id.team_second_photo)
    CircleImageView secondImg;
    @BindView(R2.id.team_third_photo)
    CircleImageView thirdImg;
    @BindView(R2.id.team_sort_rank_tv)
    TextView sortRankTv;
    @BindView(R2.id.team_sort_figure_tv)
    TextView sortFigureTv;
    @BindView(R2.id.team_smart_ly)
    SmartTabLayout smartTabLayout;
    @BindView(R2.id.team_smart_view_pager)
    ViewPager viewPager;

    /**
     * A new dialog is created on every honoursSuc, replacing the previous reference.
     */
    ResultsSortingDialog resultsSortingDialog;

    /**
     * Registered in init with intentFilter and unregistered in onDestroy, so broadcasts reach it
     * only between those two calls.
     */
    private NoticeReceiver mReceiver;
    IntentFilter intentFilter;

    /**
     * Tab titles. Each index also becomes the "tag" argument of the fragment created for that tab.
     */
    String[] list = {"订单业绩", "签约业绩", "实收业绩"};

    /**
     * Read from the layout params in initTitleBar and passed to ResultsSortingDialog. If the
     * layout gives no fixed height, this is the negative MATCH_PARENT or WRAP_CONTENT constant.
     */
    int toolbarH;

    /**
     * Reassigned on each pass of the tab loop, so afterwards it refers to the last fragment, tag
     * 2. honoursSuc looks up its fragment from the pager instead.
     */
    PerformanceFragment performanceFragment;

    /**
     * The selected tab index. It starts at 0, is updated by onPageSelected and is passed to
     * setTime.
     */
    int cTag = 0;
    @Override
    protected TeamPerformancePresenter<TeamPerformanceView> createPresent() {
        return new TeamPerformancePresenter<>(this);
    }

    @Override
    protected void initTitleBar() {
        // The height is captured before the toolbar is handed to setSupportActionBar.
        toolbarH = toolbar.getLayoutParams().height;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("规则说明");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A bonus type of "1" opens the DIRECTLY rules page; any other value opens the
                    // TEAM page.
                    if (SPUtils.getBounsType().equals("1")) {
                        startH5Activity(Api.APP_AGREEMENT + Api.DIRECTLY);//直营
                    } else {
                        startH5Activity(Api.APP_AGREEMENT + Api.TEAM);
                    }
                }
            });
        }

        setTitleText("团队业绩");
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set here
        // to the drawable's minimum size first.
        Drawable drawable1 = getResources().getDrawable(R.drawable.arrow_down_ic);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setCompoundDrawables(null, null, drawable1, null);
        // The month's title with its arrow is wider than the bar's middle: it ends where 规则说明 begins.
        ((RelativeLayout.LayoutParams) tvTitle.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.base_right_tv);
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result arrives asynchronously in honoursSuc, which builds the month-picking
                // dialog.
                mPresent.getHonours(1);
            }
        });
        ImmersionBar.setTitleBar(this, toolbar);
        //初始化沉浸式
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected int getContentView() {
        return R.layout.child_team_performance_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // These static fields outlive the activity, so values left by an earlier use are cleared
        // before the fragments are created.
        CommonManger.MONTH = "";
        CommonManger.YEAR = "";

        mReceiver = new NoticeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("fjj.net.honor.refresh");
        registerReceiver(mReceiver, intentFilter);

        TabLayoutNewAdapter tabLayoutNewAdapter = new TabLayoutNewAdapter(getSupportFragmentManager());

        // Tag 0 is 订单业绩, 1 is 签约业绩 and 2 is 实收业绩; each fragment reads its tag from its arguments.
        for (int i = 0; i < list.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            performanceFragment = new PerformanceFragment();
            performanceFragment.setArguments(bundle);
            tabLayoutNewAdapter.addFragment(list[i], performanceFragment);
        }

        viewPager.setAdapter(tabLayoutNewAdapter);
        smartTabLayout.setViewPager(viewPager);
        // Page changes are observed through the tab layout's listener once it is attached to the
        // pager. Only selection matters here, and it updates cTag.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                cTag = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {
        ViewGroup.LayoutParams bgParep = bgImg.getLayoutParams();
        ViewGroup.LayoutParams tablayParep = smartTabLayout.getLayoutParams();

        // All sizes scale from the screen width by integer arithmetic, multiplying before
        // dividing. At width 1080 the header is 1080*632/750 = 910, the first avatar is 192, the
        // side avatars 146, the tab strip 910*88/632 = 126 and the pager top 910*560/632 = 806.
        int appWidth = Utils.getScreenWidth();
        //屏幕占比得出的高度
        int bgHeigth = appWidth * 632 / 750;
        //根据宽度适配的首位头像宽度和高度
        int firstImgParas = appWidth * 67 / 375;
        //根据宽度适配的左右头像宽度和高度
        int leftRightImgParas = appWidth * 51 / 375;
        //根据总高度适配的Tablayout高度
        int tablayoutHeight = bgHeigth * 88 / 632;
        //根据总高度适配的ViewPager上边距top
        int viewpageTop = bgHeigth * 560 / 632;

        bgParep.height = bgHeigth;
        tablayParep.height = tablayoutHeight;

        // Changed layout params are set back on each view so that a new layout pass applies them.
        bgImg.setLayoutParams(bgParep);
        smartTabLayout.setLayoutParams(tablayParep);

        ViewGroup.LayoutParams firstImgLayout = firstImg.getLayoutParams();

        firstImgLayout.height = firstImgParas;
        firstImgLayout.width = firstImgParas;

        firstImg.setLayoutParams(firstImgLayout);

        ViewGroup.LayoutParams secondImgLayout = secondImg.getLayoutParams();
        secondImgLayout.height = leftRightImgParas;
        secondImgLayout.width = leftRightImgParas;

        secondImg.setLayoutParams(secondImgLayout);

        ViewGroup.LayoutParams threeImgImgLayout = thirdImg.getLayoutParams();
        threeImgImgLayout.height = leftRightImgParas;
        threeImgImgLayout.width = leftRightImgParas;

        thirdImg.setLayoutParams(threeImgImgLayout);

        // 创建动态布局
        ConstraintSet constraintSet = new ConstraintSet();
        //复制现有布局 （前面定义的ConstraintLayout） 到 ConstraintSet 中
        constraintSet.clone(wholeLy);
        //根据总高度适配的第一名头像上边距
        int firstImgTop = bgHeigth * 186 / 632;
        // 根据总高度适配的左右头像上边距
        int leftRightImgHeight = bgHeigth * 250 / 632;
        //修改位置，距顶部距离
        constraintSet.connect(firstImg.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, firstImgTop);
        //ViewPage上边距
        constraintSet.connect(viewPager.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, viewpageTop);
        //Horizontal居中的比例
        constraintSet.setHorizontalBias(firstImg.getId(), 0.5068F);

        // These offsets are measured from the parent's top. At width 1080 the first avatar sits
        // 267 px down and the side avatars 359 px, so the first sits highest; bias 0.25 and 0.763
        // place the side ones left and right.
        constraintSet.connect(secondImg.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, leftRightImgHeight);
        constraintSet.setHorizontalBias(secondImg.getId(), 0.25F);

        constraintSet.connect(thirdImg.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, leftRightImgHeight);
        constraintSet.setHorizontalBias(thirdImg.getId(), 0.763F);
        //将刚刚设置的约束应用到当前view
        constraintSet.applyTo(wholeLy);

    }

    /**
     * An inner class, so it can reach the activity's avatar and text views. Avatars load in list
     * order: index 0 into firstImg, 1 into secondImg, 2 into thirdImg. With two entries only the
     * first two load, with one only the first, and with none no avatar is touched. A failed load
     * shows the app logo, and avatars not reloaded keep their earlier image.
     */
    public class NoticeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            HonourBean honourBean = (HonourBean) intent.getSerializableExtra("honors");
            if (honourBean != null) {
                if (honourBean.getHonorsList().size() > 0) {

                    if (honourBean.getHonorsList().size() > 2) {
                        Glide.with(mContext).load(honourBean.getHonorsList().get(0).getAvatar()).error(R.mipmap.app_logo).into(firstImg);
                        Glide.with(mContext).load(honourBean.getHonorsList().get(1).getAvatar()).error(R.mipmap.app_logo).into(secondImg);
                        Glide.with(mContext).load(honourBean.getHonorsList().get(2).getAvatar()).error(R.mipmap.app_logo).into(thirdImg);
                    } else if (honourBean.getHonorsList().size() == 2) {
                        Glide.with(mContext).load(honourBean.getHonorsList().get(0).getAvatar()).error(R.mipmap.app_logo).into(firstImg);
                        Glide.with(mContext).load(honourBean.getHonorsList().get(1).getAvatar()).error(R.mipmap.app_logo).into(secondImg);
                    } else if (honourBean.getHonorsList().size() == 1) {
                        Glide.with(mContext).load(honourBean.getHonorsList().get(0).getAvatar()).error(R.mipmap.app_logo).into(firstImg);
                    }

                }

                // With no personal entry, the rank and figure texts keep their previous values.
                if (honourBean.getMyHonors() != null) {
                    sortRankTv.setText(honourBean.getMyHonors().getRanking());
                    // TextUtils.isEmpty covers both null and empty prices, which both display as
                    // "0.0万元". Any other price goes through Utils.rvZeroAndDot and gets "万元"
                    // appended.
                    if (!TextUtils.isEmpty(honourBean.getMyHonors().getPrice())) {
                        sortFigureTv.setText(Utils.rvZeroAndDot(honourBean.getMyHonors().getPrice()) + "万元");
                    } else {
                        sortFigureTv.setText("0.0万元");
                    }
                }

            }
        }
    }

    @Override
    public Context onContext() {
        return mContext;
    }

    /**
     * 绑定到页面销毁事件
     */
    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void honoursSuc(HonourBean data) {
        resultsSortingDialog = new ResultsSortingDialog(mContext, toolbarH, data);
        resultsSortingDialog.setSortingListener(new ResultsSortingDialog.OnSortingListener() {
            @Override
            public void sorting(String month, String year) {
                setTitleText(month + year + "团队业绩");
                // This is always position 0, with cTag passed along to say which tab is selected.
                // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already
                // created for that position or creates it. The cast throws if the pager's adapter
                // is not of that type.
                PerformanceFragment performanceFragment = (PerformanceFragment) ((FragmentStatePagerAdapter) viewPager.getAdapter()).instantiateItem(viewPager, 0);
                performanceFragment.setTime(month, year,cTag);
            }
        });
    }

    /**
     * The click is connected by the binding class, which calls this through a debounced listener.
     */
    @OnClick({R2.id.team_bot_ry})
    public void team() {
        startNextActivity(ReportedRecordListActivity.class);
    }

    @Override
    public void onLoadError() {

    }

    /**
     * A callback from PerformanceFragment. The text it sends is put in front of "团队业绩" as the
     * title.
     */
    @Override
    public void SendMessageValue(String data) {
        setTitleText(data + "团队业绩");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mReceiver is only set in init; the check skips unregistering if init never ran.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
