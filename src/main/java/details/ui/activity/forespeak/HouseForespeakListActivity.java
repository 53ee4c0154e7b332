/*
 * Shows a paged list of viewing appointments for the logged-in account, with two tabs whose value
 * is sent as the request "type". Loading starts from initData, a tab click or a pull-to-refresh,
 * each of which resets pageNo to 1 and replaces the list, while scrolling idle onto the last item
 * raises pageNo and appends. getCheckRecord posts accountId, token, pageNo, a page size of 10 and
 * the type as JSON, then fills mShowList, which MyAdapter shares. isLoad and the footer track
 * whether another page may exist. Tapping a row or one of its tags opens "/details/forespeak" with
 * the row's id, status and current tab.
 */
package details.ui.activity.forespeak;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.model_housing_details.R;
import com.model_housing_details.R2;

import details.adapter.kotlin.HouseItemLabelAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.base.ui.activity.BaseActivity;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.TimeUtils;
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Reached through ARouter at this path, which HouseForespeakSucActivity uses when its check button
 * is tapped.
 */
@Route(path = "/details/forespeak/list")
public class HouseForespeakListActivity extends BaseActivity {

  @BindView(R2.id.house_forespeak_list_title_rl) RelativeLayout mTitleRl;
  @BindView(R2.id.house_forespeak_check_record_line) View mLineCheckRecord;
  @BindView(R2.id.house_forespeak_check_record_tv) TextView mTvCheckRecord;
  @BindView(R2.id.house_forespeak_house_buy_line) View mLineHouseBuy;
  @BindView(R2.id.house_forespeak_house_buy_tv) TextView mTvHouseBuy;

  @BindView(R2.id.house_forespeak_swipe_ref) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R2.id.house_forespeak_rv) RecyclerView mRecyclerView;

  private MyAdapter mAdapter;

  private ImmersionBar immersionBar;

  /**
   * Sent as the request "type" and passed on as "tabFlag"; it starts at CHECK_RECORD, so the first
   * load from initData queries the first tab.
   */
  private int currentType = 1;//看房记录

  private final int CHECK_RECORD = 1;
  private final int HOUSE_BUY = 2;

  @Override protected int getContentView() {
    return R.layout.de_activity_forespeak_list;
  }

  @Override protected void init(Bundle savedInstanceState) {
    ARouter.getInstance().inject(this);

    //标题栏和状态栏处理
    immersionBar = ImmersionBar.with(this);
    immersionBar.fitsSystemWindows(false)
        .statusBarColor(R.color.transparent)
        .statusBarDarkFont(true)
        .init();
    // The cast requires the title bar's parent in de_activity_forespeak_list to be a LinearLayout;
    // the top margin equal to the status-bar height keeps the bar below the transparent status bar
    // that fitsSystemWindows(false) lets content draw under.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleRl.getLayoutParams();
    params.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
    mTitleRl.setLayoutParams(params);

    // initAdapter must run before any load, because getCheckRecord's success path uses mAdapter
    // and footerView, and the scroll listener reads mAdapter's item count.
    initAdapter();
    initPullRefresh();
    initLoadMoreListener();
  }

  @Override protected void initData() {
    getCheckRecord(true);
  }

  @OnClick({ R2.id.house_forespeak_list_back_img, R2.id.house_forespeak_check_record_ll, R2.id.house_forespeak_house_buy_ll })
  public void activityClick(View v) {
    if (v.getId() == R.id.house_forespeak_list_back_img) {
      finish();
    } else if (v.getId() == R.id.house_forespeak_check_record_ll) {//切换看房记录
      currentType = CHECK_RECORD;

      mTvHouseBuy.setTextColor(getResources().getColor(R.color.color_929da3));
      mTvCheckRecord.setTextColor(getResources().getColor(R.color.color_333333));
      mLineCheckRecord.setVisibility(View.VISIBLE);
      mLineHouseBuy.setVisibility(View.INVISIBLE);
      // A tab switch restarts at the first page; isLoad is left alone here because the refresh
      // result recomputes it.
      pageNo = 1;
      getCheckRecord(true);

    } else if (v.getId() == R.id.house_forespeak_house_buy_ll) {//切换购房意向
      currentType = HOUSE_BUY;

      mTvCheckRecord.setTextColor(getResources().getColor(R.color.color_929da3));
      mTvHouseBuy.setTextColor(getResources().getColor(R.color.color_333333));
      mLineCheckRecord.setVisibility(View.INVISIBLE);
      mLineHouseBuy.setVisibility(View.VISIBLE);
      pageNo = 1;
      getCheckRecord(true);
    }
  }

  /**
   * The same list instance is handed to MyAdapter, so it is only changed in place with clear and
   * addAll, never reassigned, and the adapter keeps seeing it.
   */
  private List<EstateListBean> mShowList = new ArrayList<>();

  private void initAdapter() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new MyAdapter(mShowList);
    mRecyclerView.setAdapter(mAdapter);

    // The footer stays hidden until a page comes back full, which signals that more pages may
    // follow.
    footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
    footerView.setVisibility(View.GONE);
    mAdapter.addFooterView(footerView);

    View emptyView = View.inflate(this, R.layout.recycler_empty_view, null);
    mAdapter.setEmptyView(emptyView);

    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mShowList directly, and the status string is parsed to an int before
        // being passed as "index".
        ARouter.getInstance()
            .build("/details/forespeak")
            .withInt("forespeakId", mShowList.get(position).getId())
            .withInt("index", Integer.parseInt(mShowList.get(position).getStatus()))
            .withInt("tabFlag", currentType)
            .navigation();
      }
    });
  }

  private void initPullRefresh() {
    //刷新
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Clearing isLoad lets paging resume; the refresh result then sets it again from the size
        // of the first page.
        isLoad = false;
        pageNo = 1;
        getCheckRecord(true);
      }
    });
  }

  /**
   * True once a page returns fewer than 10 items, meaning no further pages; the scroll listener
   * then stops requesting more.
   */
  boolean isLoad;

  private void initLoadMoreListener() {
    //上拉加载
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      int lastVisibleItem;

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The item count includes the footer, so with 10 rows plus the footer the count is 11, and
        // when the last visible position is 10, 10 + 1 == 11 triggers a load of page 2.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && lastVisibleItem + 1 == mAdapter.getItemCount()) {
          if (isLoad) {
            return;
          }
          // pageNo is raised before the request, and false makes the result append to the list
          // instead of replacing it.
          pageNo++;
          getCheckRecord(false);
        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The cast relies on the LinearLayoutManager set in initAdapter.
        lastVisibleItem =
            ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
      }
    });
  }

  View footerView;
  int pageNo = 1;

  /**
   * isFresh chooses between replacing the list (a first page) and appending (a following page);
   * pageNo and currentType must already hold the page and tab to fetch.
   */
  private void getCheckRecord(boolean isFresh) {
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("accountId", SPUtils.getAccountId());
    paramsMap.put("loginToken", SPUtils.getLoginToKen());
    // Page number, page size and type are sent as strings.
    paramsMap.put("pageNo", pageNo + "");
    paramsMap.put("pageSize", "10");
    paramsMap.put("type", currentType + "");//1-看房记录 , 2-购房意向

    Gson gson = new Gson();
    String json = gson.toJson(paramsMap);
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    Observable<BaseHttpResult<List<EstateListBean>>> observable =
        Api.getDefault().getCheckFroespeakList(body);

    // Each request shows a progress indicator, including load-more requests.
    HttpUtil.getInstance()
        .getBuilder()
        .create(observable)
        .showProgress(true, this)
        .subscriber(new ProgressSubscriber<List<EstateListBean>>() {

          @Override protected void onLoadSuccess(List<EstateListBean> data) {

            if (isFresh) {

              mShowList.clear();
              mShowList.addAll(data);
              mAdapter.notifyDataSetChanged();
              swipeRefreshLayout.setRefreshing(false);

              // A short first page ends paging: 7 rows sets isLoad and hides the footer, while
              // exactly 10 rows keeps paging open and shows the footer.
              if (mShowList.size() < 10) {
                isLoad = true;
                footerView.setVisibility(View.GONE);
              } else {
                isLoad = false;
                footerView.setVisibility(View.VISIBLE);
              }
            } else {
              if (data.size() > 0) {
                mShowList.addAll(data);
                // The inserted range starts at the old size: with 10 rows and 5 new ones the size
                // is 15, so the range is positions 10 to 14.
                mAdapter.notifyItemRangeInserted(mShowList.size() - data.size(), data.size());

                if (data.size() < 10) {
                  isLoad = true;
                  footerView.setVisibility(View.GONE);
                } else {
                  isLoad = false;
                  footerView.setVisibility(View.VISIBLE);
                }
              } else {
                // An empty following page also ends paging; pageNo keeps its raised value.
                isLoad = true;
                footerView.setVisibility(View.GONE);
              }
            }
          }

          // Any failure, on refresh or on load-more, empties the list, which lets the adapter show
          // the empty view and stops the refresh spinner; isLoad keeps its value.
          @Override protected void onLoadError(String msg) {
            mShowList.clear();
            mAdapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
          }
        });
  }

  /**
   * Binds each EstateListBean to a de_adapter_forespeak_list row: log text and time, status label,
   * house labels, prices, logo and feature tags.
   */
  private class MyAdapter extends BaseQuickAdapter<EstateListBean, BaseViewHolder> {

    public MyAdapter(List<EstateListBean> datas) {
      super(R.layout.de_adapter_forespeak_list, datas);
    }

    @SuppressLint("SetTextI18n") @Override
    protected void convert(BaseViewHolder helper, EstateListBean item) {
      LinearLayout topLayout = helper.getView(R.id.de_adapter_forespeak_top_ll);

      helper.setText(R.id.de_adapter_forespeak_content_tv, item.getLogContent());
      // logDate holds a millisecond timestamp string, which is divided by 1000 to seconds before
      // formatting, so "1234000" becomes "1234".
      if (!TextUtils.isEmpty(item.getLogDate()))
        helper.setText(R.id.de_adapter_forespeak_date_tv,
            TimeUtils.INSTANCE.timeStamp2Date((Long.parseLong(item.getLogDate()) / 1000) + "",
                TimeUtils.INSTANCE.getTIME_STYLE_Y_M_D_H_M()));

      TextView stateView = helper.getView(R.id.de_adapter_forespeak_state_tv);
      // Status strings "1" through "7" map to fixed labels; any other value leaves the label's
      // current text unchanged.
      switch (item.getStatus()) {
        case "1":
          stateView.setText("预约看房");
          break;
        case "2":
          stateView.setText("客源取消");
          break;
        case "3":
          stateView.setText("房源取消");
          break;
        case "4":
          stateView.setText("房源确认");
          break;
        case "5":
          stateView.setText("确认看房");
          break;
        case "6":
          stateView.setText("客户意向");
          break;
        case "7":
          stateView.setText("合同签订");
          break;
      }

      //字段解析
      helper.getView(R.id.mBottomLine).setVisibility(View.VISIBLE);
      TextView mTvLabel = helper.getView(R.id.mTvLBLabel);//类别楼宇标签
      if (TextUtils.isEmpty(item.getBuildingType())) {
        mTvLabel.setVisibility(View.GONE);
      } else {
        mTvLabel.setVisibility(View.VISIBLE);
        helper.setText(R.id.mTvLBLabel, item.getBuildingType());
      }

      TextView mTvPriceLabel = helper.getView(R.id.house_item_price);//单价
      // Type 1 rows show a unit price with the "元/平" suffix; all other types hide it.
      if (item.getType() == 1) {
        mTvPriceLabel.setVisibility(View.VISIBLE);
        mTvPriceLabel.setText(item.getPrice() + "元/平");
      } else {
        mTvPriceLabel.setVisibility(View.GONE);
      }

      TextView mTvLabelDJ = helper.getView(R.id.mTvDJLabel);//商铺独家标签
      // The grade label appears only for type 3 rows that have a non-empty grade.
      if (item.getType() == 3 && (!TextUtils.isEmpty(item.getGrade()))) {
        mTvLabelDJ.setVisibility(View.VISIBLE);
        mTvLabelDJ.setText(item.getGrade());
      } else {
        mTvLabelDJ.setVisibility(View.GONE);
      }

      helper.setText(R.id.mTvName, item.getEstateName());
      helper.setText(R.id.mTvContent, item.getContent());

      helper.setText(R.id.mTvTrait, item.getSaying());

      helper.setText(R.id.mTvPrice, item.getTotalPrice() + "");

      // A failed or missing logo falls back to the forum_post_picd drawable.
      Glide.with(mContext)
          .load(item.getLogo())
          .centerCrop()
          .error(R.drawable.forum_post_picd)
          .into((ImageView) helper.getView(R.id.mShowImg));

      // Feature tags are a comma-separated string, e.g. "a,b" gives two tags; with an empty string
      // the tag list is cleared.
      if (!TextUtils.isEmpty(item.getCharacteristic())) {
        // This local label adapter hides the outer mAdapter field; each bind of this row creates a
        // fresh tag adapter and layout manager.
        List<String> labelList = Arrays.asList(item.getCharacteristic().split(","));
        HouseItemLabelAdapter mAdapter = new HouseItemLabelAdapter(labelList);
        RecyclerView mLabelRv = helper.getView(R.id.mLabelRecyclerView);
        mLabelRv.setLayoutManager(
            new AutoLineFeedLayoutManager(mContext, false));
        mLabelRv.setAdapter(mAdapter);

        // A tap on a tag opens the same detail screen as a tap on the row, using the item bound
        // here rather than a list position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ARouter.getInstance()
                .build("/details/forespeak")
                .withInt("forespeakId", item.getId())
                .withInt("index", Integer.parseInt(item.getStatus()))
                .withInt("tabFlag", currentType)
                .navigation();
          }
        });
      } else {
        ((RecyclerView) helper.getView(R.id.mLabelRecyclerView)).setAdapter(null);
      }
    }
  }
}
