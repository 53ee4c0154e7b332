/*
 * Shows a bottom dialog that lists houses in the same estate as id_2, loaded from the server ten
 * at a time. The constructor builds the dialog, the adapter and the scroll listener, and it sends
 * the first request, but the dialog appears only when showDialog is called. When scrolling stops
 * on the last row, the next page is requested unless isLoad is set. isLoad is set whenever a page
 * returns fewer than ten items. A first load replaces the list and closes the dialog if nothing
 * came back, while later pages are appended. Tapping a row opens a detail route with that house's
 * ids.
 */
package lmy.com.utilslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.R;
import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.EstateListBean;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;
import lmy.com.utilslib.utils.SPUtils;
import lmy.com.utilslib.utils.SizeUtils;
import lmy.com.utilslib.utils.ToastUtils;
import lmy.com.utilslib.utils.ViewMeasureUtils;
import lmy.com.utilslib.view.AutoLineFeedLayoutManager;
import lmy.com.utilslib.view.SpaceItemFourDecoration;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SameCommunityDialog {
    private Context mContext;
    private List<EstateListBean> mList;
    Dialog dialog;
    private RecyclerView mRecyclerView;
    MyAdapter mAdapter;

    /**
     * Sent as the "id" field of every list request.
     */
    private int id_2;
    /**
     * Records the kind of the latest request; the success and error callbacks use the parameter
     * captured when that request was made.
     */
    boolean isFresh;
    /**
     * True once the last page has arrived; while it is true, scrolling to the end sends no further
     * request.
     */
    boolean isLoad;
    /**
     * Page numbers start at 1 and go up; a failed page request steps back one. Nothing resets them.
     */
    int pageNo = 1;
    /**
     * A loading row shown only while more pages may follow.
     */
    View footerView;

    public SameCommunityDialog(Context context, int id_2) {
        this.mContext = context;
        this.id_2 = id_2;

        showBottomDialog();
    }

    /**
     * 弹出式操作面板
     */
    private void showBottomDialog() {
        //1、使用Dialog、设置style
        dialog = new Dialog(mContext, R.style.MyDialog);
        //2、获得底部面板
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_same_community, null);
        mRecyclerView = view.findViewById(R.id.dialog_same_community_rv);
        dialog.setContentView(view);
        //3、配置window窗口
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部出现
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initAdapter();
        initLoadMoreListener();
        // The first page is requested here, before showDialog, so an empty result can toast and
        // dismiss a dialog that was never shown.
        getCommunityList(true);
    }

    public void showDialog() {
        dialog.show();
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mList = new ArrayList<>();
        // The adapter works on mList itself, so every change to mList below is followed by a
        // notify call.
        mAdapter = new MyAdapter(mList, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        //添加底部加载布局
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview_layout, null);
        footerView.setVisibility(View.GONE);
        // The footer is counted in getItemCount, which the scroll check below relies on.
        mAdapter.addFooterView(footerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the route from the tapped entry in mList; the type, release id and house
                // id are passed as extras.
                ARouter.getInstance().build("/details/business_house_show")
                        .withInt("showType", mList.get(position).getType())
                        .withInt("releaseId", mList.get(position).getReleaseId())
                        .withLong("houseId", mList.get(position).getId()).navigation();
            }
        });
    }

    private void initLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check can see the last visible position.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // getItemCount includes the footer; with 10 rows plus the footer it returns 11, so
                // a request fires when position 10, the footer, is visible as scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (isLoad) {
                        return;
                    }
                    // The page number goes up before the request and is rolled back if the
                    // request fails.
                    pageNo++;
                    getCommunityList(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast holds because initAdapter sets a LinearLayoutManager.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 获取同小区房源列表
     *
     * @param isFresh
     */
    private void getCommunityList(boolean isFresh) {
        // A true value means replace the list, and false means append to it.
        this.isFresh = isFresh;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id_2);
        params.put("accountId", SPUtils.getAccountId());
        params.put("pageNo", pageNo);
        // Page size 10 matches the fewer-than-10 checks that detect the last page.
        params.put("pageSize", 10);

        String jsonStr = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);

        Observable<BaseHttpResult<List<EstateListBean>>> observable = Api.getDefault().getSameEstateList(requestBody);
        HttpUtil.getInstance().getBuilder()
                .create(observable)
                .showProgress(true, mContext)
                .subscriber(new ProgressSubscriber<List<EstateListBean>>() {
                    @Override
                    protected void onLoadSuccess(List<EstateListBean> list) {
                        Log.i("SSSS", "list.size==" + list.size());
                        if (isFresh) {
                            // An empty first page shows a toast and closes the dialog; the list
                            // and the height are left unchanged.
                            if (list.size() == 0) {
                                ToastUtils.showShortToast("暂无数据");
                                dialog.dismiss();
                                return;
                            } else {
                                mList.clear();
                                mList.addAll(list);
                                mAdapter.notifyDataSetChanged();

                                // A first page of fewer than 10 items is also the last page, so
                                // paging stops and the footer is hidden.
                                if (mList.size() < 10) {
                                    isLoad = true;
                                    footerView.setVisibility(View.GONE);
                                } else {
                                    isLoad = false;
                                    footerView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (list.size() > 0) {
                                mList.addAll(list);
                                // The insert range starts at the old size; for example, with 10
                                // rows and 10 new items, positions 10 to 19 are reported.
                                mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
                                if (list.size() < 10) {
                                    isLoad = true;
                                    footerView.setVisibility(View.GONE);
                                } else {
                                    isLoad = false;
                                    footerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty later page ends paging without changing the list.
                                isLoad = true;
                                footerView.setVisibility(View.GONE);
                            }
                        }
                        //控件的Size
                        if (mList.size() > 3) {
                            ViewMeasureUtils.getInstance()
                                    .setViewSize(mRecyclerView, 0, SizeUtils.dp2px(mContext, 300f));
                        } else {
                            ViewMeasureUtils.getInstance()
                                    .setViewSize(mRecyclerView, 0, SizeUtils.dp2px(mContext, 250f));
                        }
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        // Only paged loads roll back, because a first load never increments
                        // pageNo.
                        if (!isFresh) {
                            pageNo--;
                        }
                    }
                });

    }

    private class MyAdapter extends BaseQuickAdapter<EstateListBean, BaseViewHolder> {

        /**
         * The layout is fixed, and the second argument is not read.
         */
        public MyAdapter(List<EstateListBean> data, int type) {
            super(R.layout.same_dialog_adapter_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EstateListBean item) {
            // The bottom divider is made visible on every bind.
            helper.getView(R.id.mBottomLine).setVisibility(View.VISIBLE);
            helper.setText(R.id.mTvLBLabel, item.getBuildingType())//楼宇类型
                    .setText(R.id.mTvName, item.getEstateName())
                    .setText(R.id.mTvContent, item.getContent())
                    .setText(R.id.mTvTrait, item.getSaying())
                    .setText(R.id.mTvPrice, item.getTotalPrice() + "");

            //展示图片
            Glide.with(mContext).load(item.getLogo()).centerCrop()
                    .error(R.drawable.forum_post_picd).into((ImageView) helper.getView(R.id.mShowImg));

            //标签
            if (!TextUtils.isEmpty(item.getCharacteristic())) {
                // Tags come from a comma-separated string; for example, "a,b" gives two tags.
                List<String> list = Arrays.asList(item.getCharacteristic().split(","));
                MyItemAdapter myItemAdapter = new MyItemAdapter(list);
                RecyclerView rvprojectinfo = helper.getView(R.id.mLabelRecyclerView);
                rvprojectinfo.setLayoutManager(new AutoLineFeedLayoutManager(mContext, false));
                // The decoration is added once per row view, so reused rows keep the same spacing.
                // Rows with no tags clear the adapter from an earlier bind.
                if (rvprojectinfo.getItemDecorationCount() == 0) {
                    rvprojectinfo.addItemDecoration(new SpaceItemFourDecoration(0, 5, 5,5));
                }
                rvprojectinfo.setAdapter(myItemAdapter);
            } else {
                ((RecyclerView) helper.getView(R.id.mLabelRecyclerView)).setAdapter(null);
            }
        }
    }

    private class MyItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyItemAdapter(List<String> data) {
            super(R.layout.same_dialog_adapter_child_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each tag string is shown as it is in a single text view.
            helper.setText(R.id.de_adapter_house_item_text, item);
        }
    }
}
