package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Stand-in for AndroidX's FragmentActivity: brings its fragments up with it and hands an activity
 * result to the fragment that asked for it.
 */
public class FragmentActivity extends Activity {
    final FragmentManagerImpl mFragments = new FragmentManagerImpl(this);
    private final HashMap<Integer, Fragment> mRequests = new HashMap<>();

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        mRequests.put(requestCode, fragment);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = mRequests.remove(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.moveTo(FragmentManagerImpl.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragments.moveTo(FragmentManagerImpl.RESUMED);
    }

    @Override
    protected void onPause() {
        mFragments.moveTo(FragmentManagerImpl.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mFragments.moveTo(FragmentManagerImpl.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Fragments get only onDestroyView here; AndroidX also calls their onDestroy and onDetach
        // when the activity is destroyed.
        mFragments.destroyViews();
        super.onDestroy();
    }
}
