package lmy.com.utilslib.base.more;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import lmy.com.utilslib.R;

/**
 * Pages a list: it holds the page number that the caller's request sends, starts page 1 again on
 * pull-to-refresh and the next page when the list is scrolled to its end, and applies each result
 * through the listener the caller sets for it. A page with no rows ends the paging until the next
 * refresh. A failed first page shows a tap-to-retry view in the list.
 */
public class LoadMoreDataClass {
    private final Context context;
    private final BaseQuickAdapter<?, ?> adapter;
    private final SwipeRefreshLayout swipeRefreshLayout;

    private int pagerNum = 1;
    /**
     * True when the next result replaces the rows instead of being appended.
     */
    private boolean refresh = true;
    /**
     * True while a further page is being requested.
     */
    private boolean loading;
    /**
     * True once a page came back empty.
     */
    private boolean noMore;

    private OnLoadMoreDateListener successListener;
    private OnLoadMoreDateListener errorListener;

    public LoadMoreDataClass(Context context, BaseQuickAdapter<?, ?> adapter, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.context = context;
        this.adapter = adapter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagerNum = 1;
                refresh = true;
                loading = false;
                noMore = false;
                OnLoadMoreDateListener listener = successListener != null ? successListener : errorListener;
                if (listener != null) {
                    listener.superRequestData();
                } else {
                    LoadMoreDataClass.this.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.canScrollVertically(1)) {
                    return;
                }
                if (loading || noMore || refresh || successListener == null) {
                    return;
                }
                loading = true;
                pagerNum++;
                successListener.superRequestData();
            }
        });
    }

    /**
     * Applies a result: onNewData for the first page or after a refresh, onAddData for a further
     * page. listener is kept to request the following pages.
     */
    public void setOnLoadMoreSuccessListener(OnLoadMoreDateListener listener) {
        successListener = listener;
        swipeRefreshLayout.setRefreshing(false);
        if (refresh || pagerNum <= 1) {
            listener.onNewData();
        } else {
            listener.onAddData();
        }
        refresh = false;
        loading = false;
        noMore = listener.dataSize() == 0;
    }

    /**
     * listener.superRequestData repeats the failed request when the retry view is tapped.
     */
    public void setOnLoadMoreErrorListener(OnLoadMoreDateListener listener) {
        errorListener = listener;
    }

    /**
     * Reports a failed request. A failed further page goes back to the last loaded page and tells
     * the error listener through nextErrPager; a failed first page empties the list and shows a
     * tap-to-retry view.
     */
    public void setErrPagerView() {
        swipeRefreshLayout.setRefreshing(false);
        if (loading) {
            loading = false;
            pagerNum--;
            if (errorListener != null) {
                errorListener.nextErrPager();
            }
            return;
        }
        TextView errView = new TextView(context);
        errView.setText(R.string.base_load_error);
        errView.setGravity(Gravity.CENTER);
        errView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorListener != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    errorListener.superRequestData();
                }
            }
        });
        adapter.setNewData(null);
        adapter.setEmptyView(errView);
    }

    public int getPagerNum() {
        return pagerNum;
    }

    public void setPagerNum(int pagerNum) {
        this.pagerNum = pagerNum;
    }

    /**
     * True once pages beyond the first have been requested.
     */
    public boolean isLoadMore() {
        return pagerNum > 1;
    }

    /**
     * With true, the next result replaces the rows.
     */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
