/*
 * Hosts a three-page pager with new-house, old-house and rental fragments under a custom tab bar,
 * and gathers the house entries the user selects. Tab taps move the pager, and page changes
 * recolour the tabs and switch the indicator. Selections arrive as EventBus events handled by
 * EventBusCheckBean, which adds each entry to alllist and prunes entries whose tag is false. The
 * right title button posts the whole list over EventBus and closes the screen. The activity
 * registers with EventBus in init and unregisters in onDestroy. A tip overlay appears only while a
 * stored preference flag is unset.
 */
package zalverio;

import android.os.Bundle;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.housemodel.R;

import history.HouseListAdapter;
import history.MyBaseActivity;

import java.util.ArrayList;

import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ARouter route lets other modules open this screen by path string rather than by class.
 */
@Route(path = "/superhouse/ZALVERIO_HOUSE_LIST_ACTIVITY")
public class ZalveRioImageListActivity extends MyBaseActivity {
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
    @BindView(R.id.ivTiShi)
    ImageView ivTiShi;

    /**
     * The three pages, held in pager order at indices 0, 1 and 2.
     */
    NewHouseFragment houseListFragment1;
    OldHouseFragment houseListFragment2;
    RentHouseFragment houseListFragment3;
    /**
     * Selected entries collected from EventBus events; the list is sent as a whole when the user
     * confirms.
     */
    ArrayList<XinFangBean.ContentBean> alllist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zalverio_ivs;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("房源海报");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/child/new/tutorial").withString("content", "海报").navigation();
            }
        });
        // The tip shows unless getTiShi returns "是". The next line stores "是" under tishi right
        // away, before the user dismisses the tip.
        if (!SPUtils.getTiShi().equals("是")) {
            ivTiShi.setVisibility(View.VISIBLE);
        }

        SPUtils.putString("tishi", "是");


        ivTiShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivTiShi.setVisibility(View.GONE);
            }
        });
        houseListFragment1 = new NewHouseFragment();
        houseListFragment2 = new OldHouseFragment();
        houseListFragment3 = new RentHouseFragment();
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(houseListFragment1);
        list.add(houseListFragment2);
        list.add(houseListFragment3);
        // A limit of 6 is above the page count of 3, so all three fragments stay alive with their
        // loaded data when swiped off screen.
        viewPager.setOffscreenPageLimit(6);
        HouseListAdapter adapter = new HouseListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Swiping keeps the tab bar in step: the selected tab gets colour 0xFFE86A16, the others
        // 0x99000000, and only the selected tab's indicator is visible.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvTab1.setTextColor(0xFFE86A16);
                    tvTab2.setTextColor(0x99000000);
                    tvTab3.setTextColor(0x99000000);
                    llTab11.setVisibility(View.VISIBLE);
                    llTab22.setVisibility(View.INVISIBLE);
                    llTab33.setVisibility(View.INVISIBLE);
                }
                if (position == 1) {
                    tvTab2.setTextColor(0xFFE86A16);
                    tvTab1.setTextColor(0x99000000);
                    tvTab3.setTextColor(0x99000000);
                    llTab11.setVisibility(View.INVISIBLE);
                    llTab22.setVisibility(View.VISIBLE);
                    llTab33.setVisibility(View.INVISIBLE);
                }
                if (position == 2) {
                    tvTab1.setTextColor(0x99000000);
                    tvTab2.setTextColor(0x99000000);
                    tvTab3.setTextColor(0xFFE86A16);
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
                // Confirming needs at least one entry. It posts the ArrayList object itself, so it
                // reaches subscribers of that type, and then finishes. With an empty list, a toast
                // is shown and the screen stays open.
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

    @Override
    public void intData() {

    }


    /**
     * The tab tap sets the text colours and moves the pager. The indicator changes in
     * onPageSelected, which ViewPager calls when the current item actually changes.
     */
    @OnClick(R.id.llTab1)
    public void onLlTab1Clicked() {
        tvTab1.setTextColor(0xFFE86A16);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.llTab2)
    public void onLlTab2Clicked() {
        tvTab2.setTextColor(0xFFE86A16);
        tvTab1.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.llTab3)
    public void onLlTab3Clicked() {
        tvTab1.setTextColor(0x99000000);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0xFFE86A16);
        viewPager.setCurrentItem(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in init; after destruction, no further selection events
        // reach this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread means alllist is only touched on the UI thread, the same thread
     * as the confirm click that reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCheckBean(XinFangBean.ContentBean contentBean) {
        Log.e("数据", contentBean.toString());

        // The entry is added before pruning, so a deselection event removes itself as well. For
        // example, with [A, B] and the same A object arriving with tag false, the list becomes [A,
        // B, A] and then [B].
        alllist.add(contentBean);
        // removes every bean whose tag is cleared (deselected); a loop, as removeIf needs API 24
        for (int i = alllist.size() - 1; i >= 0; i--) {
            // The loop walks backward so that removing index i does not shift entries that have
            // not been checked yet.
            if (!alllist.get(i).tag) {
                alllist.remove(i);
            }
        }
    }
}
