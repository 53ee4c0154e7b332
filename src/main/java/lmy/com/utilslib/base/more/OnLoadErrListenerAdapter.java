/*
 * Listener for callers that only need to retry after a failure: it implements every callback as a
 * no-op or zero except superRequestData.
 */
package lmy.com.utilslib.base.more;

public abstract class OnLoadErrListenerAdapter extends OnLoadMoreDateListener {

    @Override
    protected int dataSize() {
        return 0;
    }

    @Override
    protected void onNewData() {
    }

    @Override
    protected abstract void superRequestData();

    @Override
    protected void onAddData() {
    }

    @Override
    protected void nextErrPager() {
        super.nextErrPager();
    }
}
