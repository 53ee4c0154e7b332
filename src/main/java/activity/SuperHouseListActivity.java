/*
 * Hosts three house list fragments in a swipeable pager under a three-tab header, with a back
 * button, a hint image shown on first visit and a help icon that opens a tutorial route. init
 * builds the pages, picks the starting page from the "tag" intent extra and styles the header for
 * it by hand. After that, the page listener keeps tab text colors and indicator views in step with
 * the pager, and the tab click handlers only move the pager and recolor the text.
 */
package activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.housemodel.R;
import com.telletra.housemodel.R2;

import fragment.NewHouseListFragment;
import fragment.OldHouseListFragment;
import fragment.RentHouseListFragment;

import java.util.ArrayList;

import lmy.com.utilslib.huselist.HouseListAdapter;
import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.Utils;
import lmy.com.utilslib.view.MyViewPager;

/**
 * 超级房源主页面
 */
@Route(path = "/superhouse/HouseListActivity")
public class SuperHouseListActivity extends MyBaseActivity {

    @BindView(R2.id.ivBack)
    ImageView ivBack;
    @BindView(R2.id.ivTiShi)
    ImageView ivTiShi;
    @BindView(R2.id.collect_smart_view_pager)
    MyViewPager viewPager;
    @BindView(R2.id.tvTab1)
    TextView tvTab1;
    @BindView(R2.id.llTab11)
    LinearLayout llTab11;
    @BindView(R2.id.llTab1)
    LinearLayout llTab1;
    @BindView(R2.id.tvTab2)
    TextView tvTab2;
    @BindView(R2.id.llTab22)
    LinearLayout llTab22;
    @BindView(R2.id.llTab2)
    LinearLayout llTab2;
    @BindView(R2.id.tvTab3)
    TextView tvTab3;
    /**
     * Bound to the tvTab33 id, this is the third tab's indicator, shown and hidden together with
     * llTab11 and llTab22.
     */
    @BindView(R2.id.tvTab33)
    LinearLayout llTab33;
    @BindView(R2.id.llTab3)
    LinearLayout llTab3;
    @BindView(R2.id.ll)
    LinearLayout ll;
    @BindView(R2.id.ivWenHao)
    ImageView ivWenHao;

    /**
     * Held in pager order: index 0, 1 and 2 are the positions used by the "tag" extra,
     * onPageSelected and the tab click handlers.
     */
    NewHouseListFragment houseListFragment1;//新房列表
    OldHouseListFragment houseListFragment2;//二手房列表
    RentHouseListFragment houseListFragment3;//租房列表
    @Override
    public int getLayoutId() {
        return R.layout.activity_superhouse_list;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The hint is made visible only when the stored value differs from "是", and "是" is written
        // under "tishi" right away, not when the hint is tapped, so simply opening the page is
        // what records it.
        String st =SPUtils.getTiShi();
        if(!st.equals("是")){
            ivTiShi.setVisibility(View.VISIBLE);
        }
        SPUtils.putString("tishi","是");

        ivTiShi.setOnClickListener(new View.OnClickListener() {//点击一次之后就再也不现实提示了
            @Override
            public void onClick(View v) {
                ivTiShi.setVisibility(View.GONE);
            }
        });
        ivWenHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击问号
                ARouter.getInstance().build("/child/new/tutorial").withString("content","房源").navigation();
            }
        });

        //创建三个房源列表页
        houseListFragment1 = new NewHouseListFragment();
        houseListFragment2 = new OldHouseListFragment();
        houseListFragment3 = new RentHouseListFragment();
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(houseListFragment1);
        mFragments.add(houseListFragment2);
        mFragments.add(houseListFragment3);
        // A limit of 6 is above the three pages, so all three fragments stay alive once created
        // and keep their state while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(6);
        HouseListAdapter adapter = new HouseListAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        // The start page comes from the "tag" extra, defaulting to 0; for example, tag 2 colors
        // the third tab and shows llTab33. The header is styled here by hand because the page
        // listener is registered only further down, so the setCurrentItem below does not reach
        // onPageSelected. A value other than 0, 1 or 2 matches no branch and leaves the header as
        // the layout defines it.
        int postion = getIntent().getIntExtra("tag",0);
        if(postion == 0){
            tvTab1.setTextColor(0xffe86a16);
            tvTab2.setTextColor(0x99000000);
            tvTab3.setTextColor(0x99000000);
            llTab11.setVisibility(View.VISIBLE);
            llTab22.setVisibility(View.INVISIBLE);
            llTab33.setVisibility(View.INVISIBLE);
        }

        if(postion == 1){
            tvTab2.setTextColor(0xffe86a16);
            tvTab1.setTextColor(0x99000000);
            tvTab3.setTextColor(0x99000000);
            llTab11.setVisibility(View.INVISIBLE);
            llTab22.setVisibility(View.VISIBLE);
            llTab33.setVisibility(View.INVISIBLE);

        }

        if(postion == 2){
            tvTab1.setTextColor(0x99000000);
            tvTab2.setTextColor(0x99000000);
            tvTab3.setTextColor(0xffe86a16);
            llTab11.setVisibility(View.INVISIBLE);
            llTab22.setVisibility(View.INVISIBLE);
            llTab33.setVisibility(View.VISIBLE);

        }
        viewPager.setCurrentItem(postion);
        //退出界面
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // From here on, every page change, whether by swipe or by setCurrentItem from a tab click,
        // restyles the header; the three branches mirror the ones used for the start page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvTab1.setTextColor(0xffe86a16);
                    tvTab2.setTextColor(0x99000000);
                    tvTab3.setTextColor(0x99000000);
                    llTab11.setVisibility(View.VISIBLE);
                    llTab22.setVisibility(View.INVISIBLE);
                    llTab33.setVisibility(View.INVISIBLE);

                }
                if (position == 1) {
                    tvTab2.setTextColor(0xffe86a16);
                    tvTab1.setTextColor(0x99000000);
                    tvTab3.setTextColor(0x99000000);
                    llTab11.setVisibility(View.INVISIBLE);
                    llTab22.setVisibility(View.VISIBLE);
                    llTab33.setVisibility(View.INVISIBLE);
                }
                if (position == 2) {
                    tvTab2.setTextColor(0x99000000);
                    tvTab1.setTextColor(0x99000000);
                    tvTab3.setTextColor(0xffe86a16);
                    llTab11.setVisibility(View.INVISIBLE);
                    llTab22.setVisibility(View.INVISIBLE);
                    llTab33.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The first tab switches only when Utils.isCompanyCertification returns true for this
     * activity; otherwise the tap changes nothing. Only text colors are set here; the indicator
     * views change in onPageSelected, which the pager fires when the current page actually
     * changes.
     */
    @OnClick(R2.id.llTab1)
    public void onLlTab1Clicked() {
        if(Utils.isCompanyCertification(this)){
            tvTab1.setTextColor(0xffe86a16);
            tvTab2.setTextColor(0x99000000);
            tvTab3.setTextColor(0x99000000);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Unlike the first tab, this switch is unconditional; index 1 is the second fragment.
     */
    @OnClick(R2.id.llTab2)
    public void onLlTab2Clicked() {
        tvTab2.setTextColor(0xffe86a16);
        tvTab1.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        viewPager.setCurrentItem(1);
    }

    /**
     * Index 2 is the third fragment; as with the other tabs, llTab33 is shown by onPageSelected.
     */
    @OnClick(R2.id.llTab3)
    public void onLlTab3Clicked() {
        tvTab1.setTextColor(0x99000000);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0xffe86a16);
        viewPager.setCurrentItem(2);
    }



}
