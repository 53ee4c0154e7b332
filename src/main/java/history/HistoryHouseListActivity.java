/*
 * Hosts three house-list fragments in a ViewPager with a matching row of three tabs, and gathers
 * listing beans that other screens post over EventBus. Tab taps move the pager, and page changes
 * recolor the tab labels and show only the selected tab's indicator row. Each posted ContentBean
 * is appended to alllist; tapping the right-hand title posts the whole list back over EventBus and
 * closes the screen. Registration happens in init and unregistration in onDestroy, so beans are
 * received only between those two calls.
 */
package history;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.housemodel.R;

import java.util.ArrayList;
import java.util.function.Predicate;

import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/superhouse/HISTORY_HOUSE_LIST_ACTIVITY")
public class HistoryHouseListActivity extends MyBaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R.id.collect_smart_view_pager)
    ViewPager viewPager;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.llTab11)
    LinearLayout llTab11;
    @BindView(R.id.llTab1)
    LinearLayout llTab1;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.llTab22)
    LinearLayout llTab22;
    @BindView(R.id.llTab2)
    LinearLayout llTab2;
    @BindView(R.id.tvTab3)
    TextView tvTab3;
    @BindView(R.id.tvTab33)
    LinearLayout llTab33;
    @BindView(R.id.llTab3)
    LinearLayout llTab3;

    /**
     * Pager order is fixed in init: houseListFragment1 is page 0, houseListFragment2 page 1 and
     * houseListFragment3 page 2. The tab click handlers and onPageSelected rely on these indices.
     */
    OldHouseListFragment houseListFragment2;
    RentHouseListFragment houseListFragment3;
    NewHouseListFragment houseListFragment1;
    /**
     * Grows by one for every ContentBean received in EventBusCheckBean, with no duplicate check.
     * The right-hand title click decides whether to post it by checking its size.
     */
    ArrayList<XinFangBean.ContentBean> alllist = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_history_house;
    }

    @Override
    public void intData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this check lets init run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("我的足迹");
        houseListFragment1 = new NewHouseListFragment();
        houseListFragment2 = new OldHouseListFragment();
        houseListFragment3 = new RentHouseListFragment();
        // The order of these adds sets each fragment's page index.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(houseListFragment1);
        list.add(houseListFragment2);
        list.add(houseListFragment3);
        viewPager.setOffscreenPageLimit(6);
        HouseListAdapter fragmentStatePagerAdapter = new HouseListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(fragmentStatePagerAdapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets the opaque accent color 0xffe86a16 and a VISIBLE indicator
                // row. The other two get 0x99000000 and INVISIBLE, which keeps their layout space.
                // A position outside 0..2 changes nothing.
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
                    tvTab1.setTextColor(0x99000000);
                    tvTab2.setTextColor(0x99000000);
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
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one bean collected, subscribers receive the ArrayList object
                // itself and the screen closes. With none, only a long toast is shown and the
                // screen stays open.
                if (alllist.size() > 0) {
                    Log.e("长度", alllist.size() + "");
                    EventBus.getDefault().post(alllist);
                    finish();
                } else {
                    ToastUtils.showLongToast("还未选择房源");
                }

            }
        });
    }

    /**
     * Only the label colors are set here; the indicator rows follow from onPageSelected when
     * setCurrentItem actually changes the page.
     */
    @OnClick(R.id.llTab1)
    public void onLlTab1Clicked() {
        tvTab1.setTextColor(0xffe86a16);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.llTab2)
    public void onLlTab2Clicked() {
        tvTab2.setTextColor(0xffe86a16);
        tvTab1.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        viewPager.setCurrentItem(1);

    }

    @OnClick(R.id.llTab3)
    public void onLlTab3Clicked() {
        tvTab1.setTextColor(0x99000000);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0xffe86a16);
        viewPager.setCurrentItem(2);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in init, so a destroyed activity stops receiving posted
        // beans.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接受eventbus 的房源信息收集，加进自己的集合里，接受别人的数据
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCheckBean(XinFangBean.ContentBean bean) {
        Log.e("数据", bean.toString());
        // Delivered on the main thread, so alllist is only touched from the UI thread, the same
        // thread as the click handler that posts it.
        alllist.add(bean);
        // Nothing is removed; the loop only clears tag on every collected bean.
        for (XinFangBean.ContentBean contentBean : alllist) {
            contentBean.tag = false;
        }
    }

}
