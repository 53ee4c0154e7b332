/*
 * Lets the user pick a property in a chat from three house-list fragments in a ViewPager, switched
 * by swiping or by tapping the tab headers. A LouPanBean posted on EventBus is stored by
 * EventBusCheckBean. Tapping the right title then returns that bean's fields as string extras with
 * RESULT_OK and closes the screen. The activity registers with EventBus in init and unregisters in
 * onDestroy.
 */
package com.vallerex.network.child.liaotianloupan;

import android.app.Activity;
import android.content.Intent;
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
import com.google.gson.Gson;
import com.vallerex.network.child.R;
import com.vallerex.network.child.R2;

import java.util.ArrayList;

import lmy.com.utilslib.huselist.HouseListAdapter;
import lmy.com.utilslib.huselist.MyBaseActivity;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.view.MyViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天中的楼盘列表界面
 */
@Route(path = "/child/building/list")
public class LiaoTianHistoryHouseListActivity extends MyBaseActivity {
    NewHouseListFragment houseListFragment1;
    OldHouseListFragment houseListFragment2;
    RentHouseListFragment houseListFragment3;

    /**
     * Holds the most recent bean received over EventBus. It stays null until one arrives, and the
     * confirm button checks for that.
     */
    LouPanBean louPanBean;

    @BindView(R2.id.ivBack)
    ImageView ivBack;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvRightTitle)
    TextView tvRightTitle;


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
     * Found under the tvTab33 id. It serves as the third tab's underline and is shown or hidden in
     * onPageSelected.
     */
    @BindView(R2.id.tvTab33)
    LinearLayout llTab33;
    @BindView(R2.id.llTab3)
    LinearLayout llTab3;

    @BindView(R2.id.collect_smart_view_pager)
    MyViewPager viewPager;


    @Override
    public int getLayoutId() {
        return R.layout.child_liaotianloupan_activity; //布局资源文件
    }



    @Override
    public void init(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (EventBus.getDefault().isRegistered(this) == false)
            EventBus.getDefault().register(this);

       tvTitle.setText("楼盘选择");
        houseListFragment1 = new NewHouseListFragment();
        houseListFragment2 = new OldHouseListFragment();
        houseListFragment3 = new RentHouseListFragment();

        // The order of this list fixes the page indexes. Pages 0, 1 and 2 match tabs 1, 2 and 3 in
        // the click handlers and in onPageSelected.
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(houseListFragment1);
        fragmentArrayList.add(houseListFragment2);
        fragmentArrayList.add(houseListFragment3);

        // A limit of 6 is above the three pages, so every fragment stays alive off screen and
        // keeps its list state.
        viewPager.setOffscreenPageLimit(6);
        HouseListAdapter collectSmartAdapter = new HouseListAdapter(getSupportFragmentManager(), fragmentArrayList);
        viewPager.setAdapter(collectSmartAdapter);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Swipes update the tab colors and underlines here. Tab clicks set the colors themselves
        // and then call setCurrentItem, which also lands here when the page changes.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // 0xFFE86A16 is the opaque highlight color for the selected tab, and
                    // 0x99000000 is a partly transparent black for the other tabs.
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
                // Without a selection the screen stays open and only shows a toast.
                if (louPanBean == null){
                    ToastUtils.showLongToast("还未选择房源");
                }else {
                    Intent intent = new Intent();
                    Log.e("发送的数据-接受", new Gson().toJson(louPanBean));
                    intent.putExtra("name", louPanBean.getName()); //楼盘名
                    // Values are prefixed with "" so every extra is a String; a null value becomes
                    // the text "null".
                    intent.putExtra("targetId", "" + louPanBean.getTargetId()); //楼盘id
                    intent.putExtra("saleType", louPanBean.getSaleType());    //楼盘类型
                    intent.putExtra("description", louPanBean.getDescription()); //优势描述
                    intent.putExtra("houseType", "" + louPanBean.houseType);//户型类型
                    intent.putExtra("totalPrice", ""+louPanBean.totalPrice);//总价
                    intent.putExtra("price", ""+louPanBean.price);//单价
                    intent.putExtra("uini", ""+louPanBean.uini);//售价单位
                    Log.e("发送的数据-price", louPanBean.price+"..."+louPanBean.uini);
                    intent.putExtra("buildingType", ""+louPanBean.buildingType);//楼盘类型
                    intent.putExtra("picPath", louPanBean.getPicPath());
                    intent.putExtra("targetType", ""+louPanBean.targetType);

                    // The activity that started this screen for a result receives this intent in
                    // onActivityResult.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }



    @Override
    public void intData() {

    }

    /**
     * The colors change at once on tap, but the underline changes only through onPageSelected
     * after setCurrentItem.
     */
    @OnClick(R2.id.llTab1)
    public void onLlTab1Clicked() {
        tvTab1.setTextColor(0xFFE86A16);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R2.id.llTab2)
    public void onLlTab2Clicked() {
        tvTab2.setTextColor(0xFFE86A16);
        tvTab1.setTextColor(0x99000000);
        tvTab3.setTextColor(0x99000000);
        viewPager.setCurrentItem(1);
    }

    @OnClick(R2.id.llTab3)
    public void onLlTab3Clicked() {
        tvTab1.setTextColor(0x99000000);
        tvTab2.setTextColor(0x99000000);
        tvTab3.setTextColor(0xFFE86A16);
        viewPager.setCurrentItem(2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. Each new bean replaces the previous one, so only the last pick
     * is returned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusCheckBean(LouPanBean bean) {
        louPanBean = bean;

    }

}
