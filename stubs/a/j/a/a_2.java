package a.j.a;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's BackStackRecord (a fragment transaction) under its shortened name.
 */
public final class a_2 {
    private final v mManager;
    private final ArrayList<Runnable> mOps = new ArrayList<>();

    public a_2(v manager) {
        mManager = manager;
    }

    /**
     * Adds fragment to the container with the given id (opcmd 1); replace (opcmd 2) first removes
     * the fragments already there.
     */
    public void a(int containerViewId, Fragment fragment, String tag, int opcmd) {
        mOps.add(() -> {
            if (opcmd == 2) {
                mManager.removeFrom(containerViewId);
            }
            mManager.add(fragment, (ViewGroup) mManager.mHost.findViewById(containerViewId));
        });
    }

    /** Commits after the current main-loop message, as the real one does. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> mOps.forEach(Runnable::run));
    }
}
