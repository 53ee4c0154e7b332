package history;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Missing from the first commit; written from its callers (the browsing-history and poster
 * screens).
 * ViewPager adapter over the screen's tab fragments: one page a fragment, in the order of the list.
 */
public class HouseListAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public HouseListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
