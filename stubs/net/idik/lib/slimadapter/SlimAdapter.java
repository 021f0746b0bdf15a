package net.idik.lib.slimadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for SlimAdapter: shows a list of items, each with the row creator registered in creators
 * for its class.
 */
public class SlimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Row creators by item class. */
    public final Map<Type, ViewHolderCreator> creators = new LinkedHashMap<>();
    private List<?> mData;

    /** Replaces the items; null empties the list. */
    public SlimAdapter updateData(List<?> data) {
        mData = data;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return new ArrayList<>(creators.keySet()).indexOf(mData.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrayList<>(creators.values()).get(viewType).create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        creators.get(mData.get(position).getClass()).bind(holder, mData.get(position));
    }
}
