package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX's RecyclerView: a linear list that makes and binds one row per item of
 * its adapter, again on each data change (no recycling, scrolling or animation).
 */
public class RecyclerView extends LinearLayout {
    private Adapter mAdapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.mOrientation);
    }

    /** Rows change without animation here. */
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // A null adapter throws here; AndroidX accepts null to clear the list.
        adapter.mRecyclerView = this;
        adapter.notifyDataSetChanged();
    }

    /** A label of the list for error messages. */
    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + mAdapter + ", context:" + getContext();
    }

    @SuppressWarnings("unchecked")
    void showRows() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            mAdapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.showRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
