package lmy.com.utilslib.huselist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Missing from the first commit; written from its callers.
 * ViewPager adapter over the house list screens' fragments: one page a fragment, in the order of
 * the list.
 */
public class HouseListAdapter extends FragmentPagerAdapter {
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
