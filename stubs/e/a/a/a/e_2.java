package e.a.a.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for SlimAdapter under its shortened name: shows a list of items, each with the row
 * creator registered in g for its class.
 */
public class e_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Row creators by item class. */
    public final Map<Type, d_2> g = new LinkedHashMap<>();
    private List<?> mData;

    /** updateData: replaces the items; null empties the list. */
    public e_2 a(List<?> data) {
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
        return new ArrayList<>(g.keySet()).indexOf(mData.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArrayList<>(g.values()).get(viewType).create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g.get(mData.get(position).getClass()).bind(holder, mData.get(position));
    }
}
