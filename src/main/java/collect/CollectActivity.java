/*
 * Shows four swipeable pages in a ViewPager with a SmartTabLayout tab strip: three house-list
 * fragments (new, old and rental) and a headline fragment. init fills the pager from the bound
 * views. initTitleBar sets up the toolbar, whose right text may open a shop web page and whose
 * back view closes the screen.
 */
package collect;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerex.network.child.mine.fragment.HeadlineFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.telletra.housemodel.R;
import com.telletra.housemodel.R2;

import lmy.com.utilslib.adapter.TabLayoutNewAdapter;
import lmy.com.utilslib.base.ui.activity.BaseTitleActivity;
import lmy.com.utilslib.dialog.BuyProductDialog;
import lmy.com.utilslib.utils.AppUrl;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.Utils;

/**
 * ARouter registers this activity under this path, so other screens open it by building that
 * string rather than naming the class.
 */
@Route(path = "/superhouse/COLLECT_ACTIVITY")
public class CollectActivity extends BaseTitleActivity {

    /**
     * Both views are assigned by CollectActivity_ViewBinding and stay null until binding has run,
     * so init must not run before it.
     */
    @BindView(R2.id.collect_smart_ly)
    SmartTabLayout smartTabLayout;
    @BindView(R2.id.collect_smart_view_pager)
    ViewPager viewPager;
    private ImmersionBar immersionBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pages appear in the order they are added here: new houses, old houses, rentals, then
        // headlines.
        TabLayoutNewAdapter adapter = new TabLayoutNewAdapter(getSupportFragmentManager());
        adapter.addFragment("", new NewHouseListFragment());
        adapter.addFragment("", new OldHouseListFragment());
        adapter.addFragment("", new RentHouseListFragment());
        adapter.addFragment("", new HeadlineFragment());
        // As the listings hub and the browsing history keep theirs: every page stays alive, so a
        // list page keeps its rows (its adapter is set only once) after another tab was shown.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(adapter);
        // The tab strip is attached after setAdapter because it builds its tabs from the pager's
        // adapter at this point.
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initTitleBar() {
        // Making the toolbar the action bar lets its built-in title be turned off on the next
        // lines.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText("");
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop page opens only for a certified company whose stored haveShop flag
                    // is true. A certified company without the flag gets a toast, and any other
                    // user gets no response.
                    if (Utils.isCompanyCertification(mContext)) {
                        if (SPUtils.getBoolean("haveShop", false)) {
                            ARouter.getInstance().build("/app/web/view").withString("pagerUrl", AppUrl.SHOP).navigation();
                        } else {
                            ToastUtils.showShortToast("");
                        }
                    }
                }
            });
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
        // This runs even when no action bar was set, unlike the view setup above.
        setTitleText("");
        // ImmersionBar pads the toolbar by the status bar height so it is not drawn beneath the
        // status bar, then init applies the bar settings for this activity.
        ImmersionBar.setTitleBar(this, toolbar);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    /**
     * Builds the purchase prompt and routes its two buttons: refuse opens the invite page and
     * agree opens the prepaid page.
     */
    private void showBuyProductDialog() {
        new BuyProductDialog(mContext, "", "请先购买产品或者邀请好友再使用该功能", "", "", "", "", "", "").setBuyProductListener(new BuyProductDialog.OnBuyProductListener() {
            @Override
            public void refuse() {
                ARouter.getInstance().build("/child/new/invite").withString("title", "").navigation();
            }

            @Override
            public void agree() {
                ARouter.getInstance().build("/walletHousing/prepaid").navigation();
            }
        });
    }
}
