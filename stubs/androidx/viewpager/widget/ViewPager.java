package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Stand-in for AndroidX's ViewPager: every page's fragment gets its view when the adapter is set,
 * and only the current page shows (no swiping).
 */
public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter mAdapter;
    private int mCurItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentPagerAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * AndroidX accepts a null adapter, but here null throws at getCount.
     */
    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        mAdapter = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            adapter.instantiateItem(page, i);
        }
        setCurrentItem(mCurItem);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    /**
     * AndroidX clamps item into the page range, but here an out-of-range item hides every page.
     */
    public void setCurrentItem(int item) {
        mCurItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
    }
}
