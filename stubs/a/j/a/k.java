package a.j.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

/**
 * Stand-in for AndroidX's FragmentActivity under its shortened name: brings its fragments up with
 * it and hands an activity result to the fragment that asked for it.
 */
public class k extends Activity {
    final v mFragments = new v(this);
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
        mFragments.moveTo(v.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragments.moveTo(v.RESUMED);
    }

    @Override
    protected void onPause() {
        mFragments.moveTo(v.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mFragments.moveTo(v.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mFragments.destroyViews();
        super.onDestroy();
    }
}
