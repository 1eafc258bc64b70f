/*
 * View holder for card rows that carry no item. setViewVisible shows a child or collapses it with
 * GONE, and ignores an id the row does not contain.
 */
package news.cardholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A card row without an item.
 */
public class BaseCardHolder extends RecyclerView.ViewHolder {

    public BaseCardHolder(View itemView) {
        super(itemView);
    }

    public void setViewVisible(int id, boolean visible) {
        View view = itemView.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
