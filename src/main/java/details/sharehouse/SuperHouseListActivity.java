/*
 * Hosts two house-list fragments in a ViewPager under a pair of tabs, with a back button, a help
 * icon that opens a tutorial route, and a tip image shown while a stored flag is unset. The
 * intent's int "tag" picks the starting page, and the start value, page swipes and tab clicks each
 * update the highlight: the selected tab's text takes the first colour constant and its paired
 * layout (llTab11 or llTab22) becomes visible, while the other tab is dimmed and its layout
 * hidden.
 */
package details.sharehouse;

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
import com.model_housing_details.R;
import com.model_housing_details.R2;

import java.util.ArrayList;

import lmy.com.utilslib.huselist.HouseListAdapter;
import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.utils.SPUtils;

@Route(path = "/details/add_intention/share")
public class SuperHouseListActivity extends MyBaseActivity {
    @BindView(R2.id.ivBack)
    ImageView ivBack;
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
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    SecondHouseListFragment houseListFragment1;
    RentHouseListFragment houseListFragment2;
    @BindView(R2.id.ivTiShi)
    ImageView ivTiShi;
    @BindView(R2.id.ivXiaoWenHao)
    ImageView ivXiaoWenHao;

    @Override
    public int getLayoutId() {
        return R.layout.de_share_house;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //新手小白指南
        ivXiaoWenHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/child/new/tutorial").withString("content", "共享").navigation();
            }
        });

        // The tip image becomes visible only while the stored tip flag differs from the marker
        // written just below.
        if (!SPUtils.getTiShi().equals("是")) {
            ivTiShi.setVisibility(View.VISIBLE);
        }
        // The marker is stored on every visit, straight after the check, not when the tip is
        // dismissed.
        SPUtils.putString("tishi", "是");
        ivTiShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivTiShi.setVisibility(View.GONE);
            }
        });
        //fragment
        houseListFragment1 = new SecondHouseListFragment();
        houseListFragment2 = new RentHouseListFragment();
        // the fragments' injection reads showType from their arguments
        Bundle arguments = new Bundle();
        arguments.putInt("showType", 1);
        houseListFragment1.setArguments(arguments);
        // The second fragment gets a copy of the Bundle, so the two fragments never share one
        // arguments object.
        houseListFragment2.setArguments(new Bundle(arguments));

        final ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(houseListFragment1);
        list.add(houseListFragment2);

        // A limit of 6 exceeds the two pages, so neither fragment's view is destroyed when it goes
        // off screen.
        viewPager.setOffscreenPageLimit(6);
        HouseListAdapter adapter = new HouseListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);

        //接收值判断是哪个tab的跳转
        int tag = getIntent().getIntExtra("tag", 0);
        // This styling is done by hand because the page listener is attached only after
        // setCurrentItem below, so it never sees the starting page. A tag other than 0 or 1
        // matches neither branch and leaves the layout's own styling.
        if (tag == 0) {
            tvTab1.setTextColor(0xffe86a16);
            tvTab2.setTextColor(0x99000000);
            llTab11.setVisibility(View.VISIBLE);
            llTab22.setVisibility(View.INVISIBLE);
        }
        if (tag == 1) {
            tvTab2.setTextColor(0xffe86a16);
            tvTab1.setTextColor(0x99000000);
            llTab11.setVisibility(View.INVISIBLE);
            llTab22.setVisibility(View.VISIBLE);
        }

        //改变页面
        viewPager.setCurrentItem(tag);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Only indices 0 and 1 are handled, matching the two fragments in the adapter.
                if (arg0 == 0) {
                    tvTab1.setTextColor(0xffe86a16);
                    tvTab2.setTextColor(0x99000000);
                    llTab11.setVisibility(View.VISIBLE);
                    llTab22.setVisibility(View.INVISIBLE);
                }
                if (arg0 == 1) {
                    tvTab2.setTextColor(0xffe86a16);
                    tvTab1.setTextColor(0x99000000);
                    llTab11.setVisibility(View.INVISIBLE);
                    llTab22.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void intData() {

    }

    @OnClick(R2.id.llTab1)
    public void onLlTab1Clicked() {
        tvTab1.setTextColor(0xffe86a16);
        tvTab2.setTextColor(0x99000000);
        // Only the text colours are set here; if the page changes, setCurrentItem fires
        // onPageSelected, which also swaps the layouts' visibility.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R2.id.llTab2)
    public void onLlTab2Clicked() {
        tvTab2.setTextColor(0xffe86a16);
        tvTab1.setTextColor(0x99000000);
        viewPager.setCurrentItem(1);
    }
}
