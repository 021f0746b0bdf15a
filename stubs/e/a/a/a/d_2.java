package e.a.a.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for SlimAdapter's row creator under its shortened name: inflates the row layout and
 * lets the injector fill it.
 */
public class d_2 {
    private final int mLayoutRes;
    private final f_2 mInjector;

    public d_2(e_2 adapter, int layoutRes, f_2 injector) {
        mLayoutRes = layoutRes;
        mInjector = injector;
    }

    RecyclerView.ViewHolder create(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false)) {
        };
    }

    @SuppressWarnings("unchecked")
    void bind(RecyclerView.ViewHolder holder, Object item) {
        mInjector.a(item, new e.a.a.a.b.a_2(holder.itemView));
    }
}
