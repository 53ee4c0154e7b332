/*
 * Shows the result screen after a viewing appointment, listing the EstateListBean entries carried
 * by the forespeakBean route extra. init injects that extra and offsets the title bar below the
 * status bar, and initData then reads the bean's list into a SecondHouseListAdapter, so the
 * injection must happen before initData. Tapping a row opens "/details/business_house_show" with
 * the house's type, release id and id. The back and close buttons finish the screen, and the check
 * button finishes it and opens the appointment list route.
 */
package details.ui.activity.forespeak;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import details.adapter.SecondHouseListAdapter;

import java.util.ArrayList;
import java.util.List;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.bean.HouseForespeakBean;

@Route(path = "/details/forespeak/success")
public class HouseForespeakSucActivity extends BaseActivity {

  @BindView(2131493885) RelativeLayout mTitleRl;
  @BindView(2131493875) RecyclerView mRecyclerView;

  private SecondHouseListAdapter mAdapter;

  private ImmersionBar immersionBar;

  /**
   * Filled by ARouter inject in init from the "forespeakBean" extra, and read in initData.
   */
  @Autowired HouseForespeakBean forespeakBean;

  private List<EstateListBean> mShowList = new ArrayList<>();

  @Override protected int getContentView() {
    return R.layout.de_activity_forespeak_suc;
  }

  @Override protected void init(Bundle savedInstanceState) {
    ARouter.getInstance().inject(this);

    //标题栏和状态栏处理
    immersionBar = ImmersionBar.with(this);
    immersionBar.fitsSystemWindows(false)
        .statusBarColor(R.color.transparent)
        .statusBarDarkFont(true)
        .init();
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleRl.getLayoutParams();
    params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
    mTitleRl.setLayoutParams(params);
  }

  @Override protected void initData() {
    // The list is replaced by the bean's own list, which the adapter and the click handler both
    // use; the handler checks the reference for null before indexing it.
    mShowList = forespeakBean.getList();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new SecondHouseListAdapter(mShowList, 0);
    mRecyclerView.setAdapter(mAdapter);

    View emptyView = View.inflate(this, R.layout.recycler_empty_view, null);
    mAdapter.setEmptyView(emptyView);

    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mShowList != null) {
          ARouter.getInstance()
              .build("/details/business_house_show")
              .withInt("showType", mShowList.get(position).getType())
              .withInt("releaseId", mShowList.get(position).getReleaseId())
              .withLong("houseId", mShowList.get(position).getId())
              .navigation();
        }
      }
    });
  }

  @OnClick({ R2.id.house_forespeak_back_img, R2.id.house_forespeak_close_tv, R2.id.house_forespeak_check_tv })
  public void activityClick(View v) {
    if (v.getId() == R.id.house_forespeak_back_img) {//返回键
      finish();

    } else if (v.getId() == R.id.house_forespeak_close_tv) {//关闭当前界面
      finish();

    } else if (v.getId() == R.id.house_forespeak_check_tv) {//查看记录

      // This screen is finished before the list is opened, so going back from the list skips it.
      finish();

      ARouter.getInstance()
          .build("/details/forespeak/list")
          .navigation();
    }
  }
}
