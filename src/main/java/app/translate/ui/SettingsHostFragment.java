/*
 * Hosts the settings screen. onCreateView inflates fragment_setting and commits a transaction that
 * places a new SettingsPreferenceFragment into its frameSetting container. The transaction goes
 * through the activity's support fragment manager, which is kept in a field. onDestroyView clears
 * the cache map.
 */
package app.translate.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

import app.resource.LayoutIds;
import app.resource.ResIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SettingsHostFragment extends Fragment {
    /**
     * Set on each onCreateView before the transaction uses it.
     */
    public FragmentManager fragmentManager;
    public HashMap cache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // With attachToRoot false, the parent only supplies layout parameters, and the
            // fragment framework attaches the returned view itself.
            View view = layoutInflater.inflate(LayoutIds.fragment_setting, viewGroup, false);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity!!.supportFragmentManager");
                this.fragmentManager = supportFragmentManager;
                FragmentManager manager = this.fragmentManager;
                if (manager != null) {
                    FragmentManagerImpl managerImpl = (FragmentManagerImpl) manager;
                    // The record is never added to the back stack, so Back does not undo the
                    // replace.
                    BackStackRecord transaction = new BackStackRecord(managerImpl);
                    Intrinsics.checkNotNullExpressionValue(transaction, "sfm.beginTransaction()");
                    SettingsPreferenceFragment preferenceFragment = SettingsPreferenceFragment.newInstance();
                    // Operation code 2 replaces whatever the manager holds for frameSetting with a
                    // new SettingsPreferenceFragment with no tag, so a re-created view gets one
                    // instance and the one from the old view is removed.
                    transaction.doAddOp(ResIds.frameSetting, preferenceFragment, null, 2);
                    // commit() schedules the transaction on the main thread instead of running it
                    // at once, so the preference fragment is attached after this method returns.
                    transaction.commit();
                    return view;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sfm");
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Setting mCalled stands in for the super call. Fragment checks this flag after
        // onDestroyView and throws if it is unset.
        this.mCalled = true;
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final SettingsHostFragment newInstance() {
        return new SettingsHostFragment();
    }
}
