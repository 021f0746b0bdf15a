package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's LinearLayoutManager: tells the list its orientation.
 */
public class LinearLayoutManager {
    final int mOrientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; AndroidX honours it.
        mOrientation = orientation;
    }

    /** Nothing is prefetched, as every row is made at once. */
    public void setInitialPrefetchItemCount(int count) {
    }
}
