package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's FragmentPagerAdapter: each page's fragment is
 * added to the page's container through the fragment manager.
 */
public abstract class FragmentPagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        ((FragmentManagerImpl) mFragmentManager).add(fragment, container);
        return fragment;
    }
}
