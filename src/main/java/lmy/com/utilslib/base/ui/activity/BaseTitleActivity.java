package lmy.com.utilslib.base.ui.activity;

/**
 * Screen under the shared title bar without a presenter. With the default initTitleBar, the title
 * is the text returned by setTextTitle.
 */
public abstract class BaseTitleActivity extends SuperToolbarActivity {

    /**
     * Title shown by the default initTitleBar; null leaves the title empty.
     */
    protected String setTextTitle() {
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        String title = setTextTitle();
        if (title != null) {
            setTitleText(title);
        }
    }
}
