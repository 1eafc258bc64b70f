/*
 * Wraps one row view, keeps the adapter that made it, and caches child views by id so repeated
 * setText and setVisible calls from convert skip findViewById after the first lookup.
 */
package kt.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds one item view of a BaseBannerAdapter, finds its child views once and sets them fluently.
 */
public class QuickViewHolder extends RecyclerView.ViewHolder {
    public final BaseBannerAdapter adapter;
    /**
     * Ids of child views meant to report taps; insertion order is kept and duplicates are ignored.
     */
    public final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private final SparseArray<View> views = new SparseArray<>();

    public QuickViewHolder(@NonNull View itemView, BaseBannerAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A missing id is stored as null, which get also returns, so it is searched for again on
        // every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public QuickViewHolder setText(int viewId, CharSequence text) {
        // viewId must name a TextView or a subclass of it, or the cast throws ClassCastException.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * A hidden view keeps its space (INVISIBLE).
     */
    public QuickViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
