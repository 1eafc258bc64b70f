/*
 * Row base for the news list. The constructor looks up the title and the bottom panel, either of
 * which a row's layout may lack. bind stores the item, fills the title, binds the panel with the
 * adapter field and then calls the subclass's bindData. A click goes to the adapter's onItemClick
 * with the current item. The adapter field is not set here; while it is null, clicks do nothing.
 */
package news.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsAdapter;
import com.mob.newssdk.widget.feedback.normal.CardBottomPanelWrapper;

import image.ImageLoader2;
import news.model.ItemEvent;

/**
 * Base of the news rows: binds the title, hands clicks to the adapter and keeps the bottom panel.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public NewsAdapter adapter;
    public ItemEvent item;
    public Context context;
    public TextView titleText;
    public CardBottomPanelWrapper bottomPanel;

    public ItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        titleText = (TextView) itemView.findViewById(R.id.news_title);
        bottomPanel = (CardBottomPanelWrapper) itemView.findViewById(R.id.news_bottom_panel);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * Sets the item, its title and source, then lets the row bind the rest.
     */
    public void bind(ItemEvent item) {
        // The item is stored first because bindData, onClick and isTextOnly all read it.
        this.item = item;
        if (titleText != null) {
            titleText.setText(item.title);
        }
        if (bottomPanel != null) {
            bottomPanel.bind(adapter, item, 0, false, 0);
        }
        bindData();
    }

    public abstract void bindData();

    public abstract void onEvent(ItemEvent e);

    /**
     * This overload ignores its adapter argument and forwards to the one-argument onEvent.
     */
    public void onEvent(ItemEvent e, NewsAdapter adapter) {
        onEvent(e);
    }

    @Override
    public void onClick(View v) {
        if (adapter != null) {
            adapter.onItemClick(item);
        }
    }

    public boolean isTextOnly() {
        // The row must be bound first. A null or empty imageUrl counts as text only.
        return TextUtils.isEmpty(item.imageUrl);
    }

    public void loadImage(ImageView view, String url, int size) {
        ImageLoader2.load(view, url);
    }

    /**
     * Read titles are grey, unread ones black.
     */
    public void setTextStyle(TextView view, boolean read) {
        view.setTextColor(read ? 0xFF999999 : 0xFF222222);
    }

    /**
     * The row shows as expanded by marking the bottom panel selected; without a panel this does
     * nothing.
     */
    public void setExpanded(boolean expanded) {
        if (bottomPanel != null) {
            bottomPanel.setSelected(expanded);
        }
    }
}
