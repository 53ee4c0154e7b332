/*
 * Listener for non-paged loads: it reports a data size of zero and ignores appended pages, leaving
 * only onNewData and the retry request for subclasses.
 */
package lmy.com.utilslib.base.more;

public abstract class OnLoadDateListener extends OnLoadMoreDateListener {

    @Override
    protected int dataSize() {
        return 0;
    }

    @Override
    protected abstract void onNewData();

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
