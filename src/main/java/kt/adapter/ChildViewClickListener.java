package kt.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a registered child view of an item: handed to the adapter's selectListener with the
 * item's position.
 */
public class ChildViewClickListener implements View.OnClickListener {
    public final QuickViewHolder holder;

    public ChildViewClickListener(QuickViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        BaseBannerAdapter adapter = holder.adapter;
        if (adapter.selectListener != null && position != RecyclerView.NO_POSITION) {
            adapter.selectListener.onItemClick(adapter, v, position);
        }
    }
}
