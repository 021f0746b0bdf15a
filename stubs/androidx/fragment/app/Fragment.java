package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment. Its manager, FragmentManagerImpl, creates
 * its view and calls the lifecycle methods in order.
 */
public class Fragment {
    public View mView;
    public boolean mCalled;
    /** The activity this fragment is added to; set by its manager. */
    public FragmentActivity mHost;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return mView;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    /**
     * With no host this stub fails with a NullPointerException, where AndroidX's requireContext
     * throws IllegalStateException for a fragment not attached to a context.
     */
    public final Resources getResources() {
        return mHost.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent, Bundle options) {
        mHost.startActivity(intent, options);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        mHost.startActivityFromFragment(this, intent, requestCode, options);
    }
}
