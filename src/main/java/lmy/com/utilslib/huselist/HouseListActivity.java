/*
 * Hosts three house-list fragments in a ViewPager under a three-part tab header, and lets the user
 * confirm the entries picked across all of them. Tab taps and page swipes both recolor the header
 * so that the current tab's text and indicator layout are highlighted and the other two are
 * dimmed. The confirm handler merges each fragment's public allList and keeps the entries whose
 * tag is true. It then posts that list on the default EventBus and closes the activity, or shows a
 * toast when nothing is picked. The activity stays registered with EventBus from init until
 * onDestroy.
 */
package lmy.com.utilslib.huselist;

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

import java.util.ArrayList;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.XinFangBean;
import lmy.com.utilslib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 楼盘
 */
@Route(path = "/app/house/houselistactivity")
public class HouseListActivity extends MyBaseActivity {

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

    HouseListFragment1 houseListFragment1;
    HouseListFragment2 houseListFragment2;
    HouseListFragment3 houseListFragment3;

    /**
     * Read from the "num" intent extra in intData, defaulting to 0 when the extra is absent.
     */
    int num = 0;

    ArrayList<XinFangBean.ContentBean> alllist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_house;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus refuses to register the same subscriber twice, so this check keeps a repeated
        // init from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        houseListFragment1=new HouseListFragment1();
        houseListFragment2=new HouseListFragment2();
        houseListFragment3=new HouseListFragment3();

        // The order here fixes the page indices: pages 0, 1 and 2 map to the three fragments and
        // to tabs 1 to 3 in the header logic below.
        ArrayList<Fragment> list=new ArrayList<>();
        list.add(houseListFragment1);
        list.add(houseListFragment2);
        list.add(houseListFragment3);

        // With three pages, any limit of 2 or more keeps every fragment created and retained,
        // which the confirm handler depends on when it reads each fragment's allList.
        viewPager.setOffscreenPageLimit(6);
        HouseListAdapter houseListAdapter=new HouseListAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(houseListAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeps the header in step when the user swipes; the tab click handlers apply the same
        // color sets, so a change to one must be mirrored in the other.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch gives the chosen tab's text and indicator 0xffe86a16, which is fully
                // opaque, and gives the other two a semi-transparent black; positions outside 0 to
                // 2 change nothing.
                if (position==0) {
                    tvTab1.setTextColor(0xffe86a16);
                    tvTab2.setTextColor(0x99000000);
                    tvTab3.setTextColor(0x99000000);
                    llTab11.setBackgroundColor(0xffe86a16);
                    llTab22.setBackgroundColor(0x99000000);
                    llTab33.setBackgroundColor(0x99000000);
                }
                if (position==1) {
                    tvTab2.setTextColor(0xffe86a16);
                    tvTab1.setTextColor(0x99000000);
                    tvTab3.setTextColor(0x99000000);
                    llTab11.setBackgroundColor(0x99000000);
                    llTab22.setBackgroundColor(0xffe86a16);
                    llTab33.setBackgroundColor(0x99000000);
                }
                if (position==2) {
                    tvTab1.setTextColor(0x99000000);
                    tvTab2.setTextColor(0x99000000);
                    tvTab3.setTextColor(0xffe86a16);
                    llTab11.setBackgroundColor(0x99000000);
                    llTab22.setBackgroundColor(0x99000000);
                    llTab33.setBackgroundColor(0xffe86a16);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if fragment 1 holds A and B with only B tagged, and fragment 3 holds C
                // tagged, the posted list is [B, C]; with nothing tagged, nothing is posted and
                // the activity stays open.
                ArrayList<XinFangBean.ContentBean> list=new ArrayList<>();
                // Cleared first so that repeated taps do not pile up entries from earlier merges.
                alllist.clear();
                alllist.addAll(houseListFragment1.allList);
                alllist.addAll(houseListFragment2.allList);
                alllist.addAll(houseListFragment3.allList);

                for (int i=0;i<alllist.size();i++) {
                    if (alllist.get(i).tag) {
                        list.add(alllist.get(i));
                    }
                }
                if (list.size()>0) {
                    // The event is an ArrayList of ContentBean, so only subscribers for that type
                    // receive it; EventBusCheckBean here takes a single ContentBean and does not.
                    EventBus.getDefault().post(list);
                    finish();
                } else {
                    ToastUtils.showLongToast("还未选择房源");
                }
            }
        });

    }

    @Override
    public void intData() {
        tvTitle.setText("楼盘");
        alllist=new ArrayList<>();
        num=getIntent().getIntExtra("num",0);
    }

    /**
     * Applies the same colors as onPageSelected before switching pages; when the page actually
     * changes, setCurrentItem also triggers onPageSelected, which applies them again.
     */
    @OnClick(R.id.llTab1)
    public void onLlTab1Clicked() {
        tvTab1.setTextColor(0xffe86a16);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        llTab11.setBackgroundColor(0xffe86a16);
        llTab22.setBackgroundColor(0x99000000);
        llTab33.setBackgroundColor(0x99000000);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.llTab2)
    public void onLlTab2Clicked() {
        tvTab2.setTextColor(0xffe86a16);
        tvTab1.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        llTab11.setBackgroundColor(0x99000000);
        llTab22.setBackgroundColor(0xffe86a16);
        llTab33.setBackgroundColor(0x99000000);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.llTab3)
    public void onLlTab3Clicked() {
        tvTab1.setTextColor(0x99000000);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0xffe86a16);
        llTab11.setBackgroundColor(0x99000000);
        llTab22.setBackgroundColor(0x99000000);
        llTab33.setBackgroundColor(0xffe86a16);
        viewPager.setCurrentItem(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so that EventBus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each single ContentBean posted to the default bus while the
     * activity is registered, and only logs the bean.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCheckBean(XinFangBean.ContentBean contentBean) {
        Log.e("数据",contentBean.toString());
    }
}
