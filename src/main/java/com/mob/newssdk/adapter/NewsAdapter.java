/*
 * Base adapter for news lists. It keeps the rows in its own list, counts them from it, and passes
 * item clicks and news clicks to a single listener set by the screen. Subclasses read items to
 * choose and bind rows.
 */
package com.mob.newssdk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.list.ListItem;
import news.data.NewsData;
import news.model.ItemEvent;

/**
 * The rows of a news list and where their clicks go.
 */
public abstract class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ItemEvent item);

        void onNewsClick(NewsData data);
    }

    /**
     * setItems copies into this list, but getItems hands out the list itself, so a change made
     * through it reaches the screen only after a notify call.
     */
    protected final List<ListItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public void setItems(List<? extends ListItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void onItemClick(ItemEvent item) {
        // Without a listener, a click is dropped.
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    public void onNewsClick(NewsData data) {
        if (listener != null) {
            listener.onNewsClick(data);
        }
    }

    /**
     * Drops a row that the user disliked or closed.
     */
    public void removeItem(ListItem item) {
        // indexOf compares with equals, so the first equal row is removed; notifyItemRemoved
        // updates only that position instead of rebinding everything.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
