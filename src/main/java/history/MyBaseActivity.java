package history;

/**
 * Base of the browsing-history screens: the house-list base of lmy.com.utilslib.huselist, under the
 * name this package uses.
 */
public abstract class MyBaseActivity extends lmy.com.utilslib.huselist.MyBaseActivity {
}
