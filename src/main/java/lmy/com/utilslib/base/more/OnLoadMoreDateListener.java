/*
 * Callback contract for paged loading: separate hooks for a first page, for later pages, for a
 * retry request and for the current data count.
 */
package lmy.com.utilslib.base.more;

/**
 * nextErrPager has an empty default, so subclasses only override it when they need to react to a
 * failure.
 */
public abstract class OnLoadMoreDateListener {

    //获取数据失败
    protected void nextErrPager(){
    }

    //当前是第一页
    protected abstract void onNewData();
    //当前不 第一页
    protected abstract void onAddData();
    //重新请求第n+1页
    protected abstract void superRequestData();
    //当前数据大小
    protected abstract int dataSize();
}
