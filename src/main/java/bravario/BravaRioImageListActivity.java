/*
 * Shows the second-hand or rental poster list, collects selected listings and hands them back
 * through EventBus. init fills a ViewPager with one fragment, chosen by the poster-type intent
 * extra, and wires the back, confirm and tab controls. Selected ContentBean objects arrive as
 * main-thread EventBus events and build up in alllist. The confirm button posts that list to other
 * subscribers and closes the screen. Registration happens in init and is undone in onDestroy, so
 * events are received only while the activity is alive.
 */
package bravario;

import android.os.Bundle;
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
import com.telletra.housemodel.R2;

import zalverio.NewHouseFragment;

import history.HouseListAdapter;
import history.MyBaseActivity;

import java.util.ArrayList;

import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房源入口海报列表(二手/租赁)
 */

@Route(path = "/superhouse/ZALVERIO_HOUSE_LIST_ACTIVITY_OLD_RENT")
public class BravaRioImageListActivity extends MyBaseActivity {

    @BindView(R2.id.ivBack)
    ImageView ivBack;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvRightTitle)
    TextView tvRightTitle;
    @BindView(R2.id.collect_smart_view_pager)
    ViewPager viewPager;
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
    @BindView(R2.id.tvTab33)
    LinearLayout llTab33;
    @BindView(R2.id.llTab3)
    LinearLayout llTab3;
    @BindView(R2.id.ll)
    LinearLayout ll;

    /**
     * houseListFragment2 and houseListFragment3 are both created in init, even though only one of
     * them is put into the pager.
     */
    NewHouseFragment houseListFragment1;
    OldHouseFragment houseListFragment2;
    RentHouseFragment houseListFragment3;

    /**
     * Selected listings in arrival order, filled by EventBusCheckBean and posted whole by the
     * confirm button; the same bean can appear more than once if it arrives again with its tag
     * set.
     */
    ArrayList<XinFangBean.ContentBean> alllist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_house;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The guard stops a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll.setVisibility(View.GONE);
        // The title is the poster-type extra followed by the word for poster; a missing extra puts
        // the text "null" in front.
        tvTitle.setText(getIntent().getStringExtra("海报类型")+"海报");
        houseListFragment2 = new OldHouseFragment();
        // Raw list handed to HouseListAdapter; it always ends up holding exactly one fragment.
        final ArrayList list = new ArrayList<>();
        houseListFragment3 = new RentHouseFragment();
        // Only the exact rental value selects RentHouseFragment; any other value, including a
        // missing extra, falls back to OldHouseFragment.
        if ("租赁".equals(getIntent().getStringExtra("海报类型"))){
            list.add(houseListFragment3);
        }else {
            list.add(houseListFragment2);
        }
        viewPager.setOffscreenPageLimit(6);
        HouseListAdapter adapter = new HouseListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Keeps tab text colours and indicator layouts in step when the page changes by swiping;
        // indices 0 to 2 map to the three tabs, and any other index changes nothing.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected tab gets the opaque colour 0xffe86a16 and the others 0x99000000,
                // black at about 60% alpha; INVISIBLE keeps the hidden indicators' space, so the
                // row does not shift.
                if (i == 0) {
                    tvTab1.setTextColor(0xffe86a16);
                    tvTab2.setTextColor(0x99000000);
                    tvTab3.setTextColor(0x99000000);
                    llTab11.setVisibility(View.VISIBLE);
                    llTab22.setVisibility(View.INVISIBLE);
                    llTab33.setVisibility(View.INVISIBLE);
                }
                if (i == 1) {
                    tvTab1.setTextColor(0x99000000);
                    tvTab2.setTextColor(0xffe86a16);
                    tvTab3.setTextColor(0x99000000);
                    llTab11.setVisibility(View.INVISIBLE);
                    llTab22.setVisibility(View.VISIBLE);
                    llTab33.setVisibility(View.INVISIBLE);
                }
                if (i == 2) {
                    tvTab1.setTextColor(0x99000000);
                    tvTab2.setTextColor(0x99000000);
                    tvTab3.setTextColor(0xffe86a16);
                    llTab11.setVisibility(View.INVISIBLE);
                    llTab22.setVisibility(View.INVISIBLE);
                    llTab33.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms only when at least one listing is selected; otherwise a long toast is
                // shown and the screen stays open.
                if (alllist.size() > 0) {
                    Log.e("长度",""+alllist.size());
                    // Posts the live alllist object itself to subscribers of ArrayList events,
                    // then closes the screen.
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
     * Tab clicks recolour the text at once and move the pager; onPageSelected also updates the
     * indicators, but only when the current item actually changes.
     */
    @OnClick(R2.id.llTab1)
    public void onLlTab1Clicked() {
        tvTab1.setTextColor(0xffe86a16);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R2.id.llTab2)
    public void onLlTab2Clicked() {
        tvTab2.setTextColor(0xffe86a16);
        tvTab1.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R2.id.llTab3)
    public void onLlTab3Clicked() {
        tvTab1.setTextColor(0x99000000);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0xffe86a16);
        viewPager.setCurrentItem(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in init, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCheckBean(XinFangBean.ContentBean bean) {
        Log.e("数据", bean.toString());
        // The new bean is added before filtering, so one that arrives with tag false never
        // survives, and any earlier entry whose tag now reads false is dropped too; walking from
        // the end keeps the indices of unvisited items valid during removal.
        alllist.add(bean);
        // removes every bean whose tag is cleared (deselected); a loop, as removeIf needs API 24
        for (int i = alllist.size() - 1; i >= 0; i--) {
            if (!alllist.get(i).tag) {
                alllist.remove(i);
            }
        }
    }
}
