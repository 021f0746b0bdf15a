package net.idik.lib.slimadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.idik.lib.slimadapter.viewinjector.DefaultViewInjector;

/**
 * Stand-in for the row creator that SlimAdapter registers for an item class: inflates the row
 * layout and lets the injector fill it.
 */
public class ViewHolderCreator {
    private final int mLayoutRes;
    private final SlimInjector mInjector;

    public ViewHolderCreator(SlimAdapter adapter, int layoutRes, SlimInjector injector) {
        mLayoutRes = layoutRes;
        mInjector = injector;
    }

    RecyclerView.ViewHolder create(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false)) {
        };
    }

    @SuppressWarnings("unchecked")
    void bind(RecyclerView.ViewHolder holder, Object item) {
        mInjector.onInject(item, new DefaultViewInjector(holder.itemView));
    }
}
