package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's FragmentManagerImpl: creates each added
 * fragment's view in its container and keeps the fragments started, resumed and paused with the
 * activity.
 */
public final class FragmentManagerImpl extends FragmentManager {
    static final int CREATED = 0;
    static final int STARTED = 1;
    static final int RESUMED = 2;

    final FragmentActivity mHost;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private int mState = CREATED;

    FragmentManagerImpl(FragmentActivity host) {
        mHost = host;
    }

    void add(Fragment fragment, ViewGroup container) {
        fragment.mHost = mHost;
        // No onAttach or onCreate runs before onCreateView here, unlike AndroidX, which attaches
        // and creates a fragment first.
        fragment.mView = fragment.onCreateView(LayoutInflater.from(mHost), container, null);
        if (fragment.mView != null) {
            container.addView(fragment.mView);
        }
        mAdded.add(fragment);
        if (mState >= STARTED) {
            fragment.onStart();
        }
        if (mState == RESUMED) {
            fragment.onResume();
        }
    }

    /** Takes out the fragments whose view sits in a container with the given id. */
    void removeFrom(int containerId) {
        for (Fragment fragment : new ArrayList<>(mAdded)) {
            if (fragment.mView != null && fragment.mView.getParent() instanceof ViewGroup container
                    && container.getId() == containerId) {
                fragment.onDestroyView();
                container.removeView(fragment.mView);
                fragment.mView = null;
                mAdded.remove(fragment);
            }
        }
    }

    /**
     * Moving down from started to created calls no onStop, unlike AndroidX, which stops fragments
     * when the activity stops.
     */
    void moveTo(int state) {
        int old = mState;
        mState = state;
        for (Fragment fragment : new ArrayList<>(mAdded)) {
            if (old < STARTED && state >= STARTED) {
                fragment.onStart();
            }
            if (old < RESUMED && state == RESUMED) {
                fragment.onResume();
            }
            if (old == RESUMED && state < RESUMED) {
                fragment.onPause();
            }
        }
    }

    void destroyViews() {
        for (Fragment fragment : mAdded) {
            fragment.onDestroyView();
            fragment.mView = null;
        }
        mAdded.clear();
    }
}
