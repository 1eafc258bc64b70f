/*
 * Shows a list of T in a RecyclerView, every row inflated from the same layout and wrapped in a
 * plain QuickViewHolder that points back to this adapter. Items live in data; setData swaps the
 * whole list and addData appends, each sending the matching RecyclerView change notice. A row tap
 * goes from the listener set in onCreateViewHolder to itemClickListener, and binding is left to
 * convert with the item at the bound position.
 */
package kt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one item layout: subclasses bind each item in convert, a tap on an
 * item goes to itemClickListener, a tap on a registered child view to selectListener.
 */
public abstract class BaseBannerAdapter<T, VH extends QuickViewHolder> extends RecyclerView.Adapter<VH> {
    public final int layoutRes;
    public Context context;
    public List<T> data;
    public OnItemClickListener itemClickListener;
    public OnItemSelectedListener selectListener;

    public BaseBannerAdapter(int layoutRes) {
        this(layoutRes, null);
    }

    public BaseBannerAdapter(int layoutRes, @Nullable List<T> data) {
        this.layoutRes = layoutRes;
        // A null list becomes an empty ArrayList, so data is never null and getItemCount can call
        // size on it.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Replaces the items; null empties the list.
     */
    public void setData(@Nullable List<T> list) {
        // The given list is kept as is, not copied, so a later addData adds to the caller's list
        // object.
        data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // The old size is the first new position: with 3 items and 2 added,
        // notifyItemRangeInserted(3, 2) marks rows 3 and 4.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public abstract void convert(@NonNull VH holder, T item);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // Holders are always created as QuickViewHolder; the cast to VH is unchecked.
        final VH holder = (VH) new QuickViewHolder(view, this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the holder is reused for other items;
                // NO_POSITION means the row is being removed or not yet laid out, so the tap is
                // dropped.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(BaseBannerAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseBannerAdapter adapter, View view, int position);
    }

    public interface OnItemSelectedListener {
        void onItemClick(BaseBannerAdapter adapter, View view, int position);
    }
}
