package a.j.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for AndroidX's FragmentPagerAdapter under its shortened name: each page's fragment is
 * added to the page's container through the fragment manager.
 */
public abstract class z {
    private final FragmentManager mFragmentManager;

    public z(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        ((v) mFragmentManager).add(fragment, container);
        return fragment;
    }
}
