/*
 * Shows a screen for publishing a new second-hand property listing or editing an existing one.
 * init injects the route extras first, then fills a tab adapter. In new-listing mode the
 * residential, shop and office-building fragments each get a tab. In edit mode only the fragment
 * matching houseType is added, it receives houseId and houseBean, and the tab strip is hidden.
 * initTitleBar makes the back button finish the screen and applies the immersive status bar.
 */
package details.ui.activity.second;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import details.ui.fragment.BusinessBuildingFragment;
import details.ui.fragment.SellPropertyFragment;
import details.ui.fragment.StorePropertyFragment;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.bean.SecondHouseDetailBean;

/**
 * 二手信息新增，修改
 */
@Route(path = "/details/publish")
public class PublishPropertyActivity extends BaseTitleActivity {
    @BindView(R2.id.publish_property_smart_ly)
    TabLayout smartTabLayout;
    @BindView(R2.id.publish_property_view_pager)
    ViewPager viewPager;
    private ImmersionBar immersionBar;

    /**
     * Tab titles. Indices 0, 1 and 2 line up with houseType values 1, 2 and 3 in edit mode.
     */
    String[] list = {"住宅", "商铺", "商务楼"};

    @Autowired
    boolean isEditor;  //修改信息的进行
    @Autowired
    SecondHouseDetailBean houseBean; //具体的信息
    @Autowired
    long houseId;
    @Autowired
    int houseType; //判断房屋类型
    @Override
    protected void init(Bundle savedInstanceState) {
        // This must run before isEditor, houseType, houseId or houseBean are read. Without it they
        // keep their defaults (false and 0), and the three-tab new-listing layout is shown.
        ARouter.getInstance().inject(this);
        TabLayoutNewAdapter adapter = new TabLayoutNewAdapter(getSupportFragmentManager());
        if (!isEditor) {
            adapter.addFragment(list[0], SellPropertyFragment.getInstance());
            adapter.addFragment(list[1], StorePropertyFragment.getInstance());
            adapter.addFragment(list[2], BusinessBuildingFragment.getInstance());
            setTitleText("出售信息");
        } else {
            // Example: houseType 2 sets the shop-edit title and adds a single
            // StorePropertyFragment under list[1]. Any value outside 1 to 3 adds no fragment and
            // sets no title, which leaves the pager empty and the tab strip visible.
            switch (houseType){
                case 1: //住宅
                    setTitleText("二手房信息修改");
                    smartTabLayout.setVisibility(View.GONE);
                    adapter.addFragment(list[0], SellPropertyFragment.getInstance(true, houseId, houseBean));
                    break;
                case 2: //商铺
                    setTitleText("商铺信息修改");
                    smartTabLayout.setVisibility(View.GONE);
                    adapter.addFragment(list[1], StorePropertyFragment.getInstance(true, houseId, houseBean));
                    break;
                case 3: //商务楼
                    setTitleText("商务楼信息修改");
                    smartTabLayout.setVisibility(View.GONE);
                    adapter.addFragment(list[2], BusinessBuildingFragment.getInstance(true, houseId, houseBean));
                    break;
                default:
                    break;
            }
        }
        viewPager.setAdapter(adapter);
        // One tab is created per adapter page, using the page titles. In edit mode the strip stays
        // hidden.
        smartTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Nothing is loaded here, because each fragment gets its data through its getInstance
     * arguments.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.de_publish_property_layout;
    }

    @Override
    protected void initTitleBar() {
        setSupportActionBar(toolbar);
        //显示返回图标
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);//去除默认Title显示
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The toolbar is offset below the status bar before the immersive style is applied.
            // The instance is kept in immersionBar.
            ImmersionBar.setTitleBar(this, toolbar);
            immersionBar = ImmersionBar.with(this);
            immersionBar.init();
        }
    }
}
