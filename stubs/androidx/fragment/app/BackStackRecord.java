package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's BackStackRecord (a fragment transaction).
 */
public final class BackStackRecord {
    private final FragmentManagerImpl mManager;
    private final ArrayList<Runnable> mOps = new ArrayList<>();

    public BackStackRecord(FragmentManagerImpl manager) {
        mManager = manager;
    }

    /**
     * Adds fragment to the container with the given id (opcmd 1); replace (opcmd 2) first removes
     * the fragments already there.
     */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        mOps.add(() -> {
            if (opcmd == 2) {
                mManager.removeFrom(containerViewId);
            }
            // The tag is dropped here; AndroidX keeps it for findFragmentByTag.
            mManager.add(fragment, (ViewGroup) mManager.mHost.findViewById(containerViewId));
        });
    }

    /** Commits after the current main-loop message, as the real one does. */
    public void commit() {
        new Handler(Looper.getMainLooper()).post(() -> mOps.forEach(Runnable::run));
    }
}
