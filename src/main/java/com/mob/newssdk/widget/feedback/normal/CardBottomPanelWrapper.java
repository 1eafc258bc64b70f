/*
 * Fills a news row's bottom panel from one item: the source text with an optional width cap, and a
 * click handler on the dislike button. A click builds a ReasonInfo from the item and the string
 * array of reasons. It tells the panel listener the panel is open (collapsed false) and shows the
 * reason popup. A successful result removes the item from the adapter, and dismissal reports
 * collapsed true. bind must run before any click, since onClick reads item.
 */
package com.mob.newssdk.widget.feedback.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsAdapter;

import java.util.Arrays;

import news.model.ItemEvent;

/**
 * The bottom line of a news row: its source and the dislike button, which opens the dislike popup
 * and drops the row when a reason is chosen.
 */
public class CardBottomPanelWrapper extends LinearLayout implements View.OnClickListener {

    public interface PanelListener {
        void onStateChanged(boolean collapsed);

        void onReset();
    }

    private NewsAdapter adapter;
    private ItemEvent item;
    private PanelListener listener;

    public CardBottomPanelWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null adapter keeps the one from an earlier bind, so rebinding with null still leaves a
     * target for removal. A maxWidth of zero or less leaves the source width as the layout sets
     * it.
     */
    public void bind(NewsAdapter adapter, ItemEvent item, int maxWidth, boolean showSource, int layoutType) {
        if (adapter != null) {
            this.adapter = adapter;
        }
        this.item = item;
        TextView sourceView = (TextView) findViewById(R.id.news_source);
        if (sourceView != null) {
            sourceView.setText(item.source);
            if (maxWidth > 0) {
                sourceView.setMaxWidth(maxWidth);
            }
        }
        findViewById(R.id.news_dislike).setOnClickListener(this);
    }

    /**
     * With reset true and a non-null listener, onReset fires at once on the new listener.
     */
    public void setListener(PanelListener listener, boolean reset) {
        this.listener = listener;
        if (reset && listener != null) {
            listener.onReset();
        }
    }

    @Override
    public void onClick(View v) {
        FeedbackData.ReasonInfo info = new FeedbackData.ReasonInfo(item.id, item.source,
                Arrays.asList(getResources().getStringArray(R.array.news_dislike_reasons)));
        if (listener != null) {
            listener.onStateChanged(false);
        }
        FeedbackPopup.showReasonPopup(getContext(), getRootView(), v, info, new FeedbackPopup.FeedbackCallback() {
            @Override
            public void onResult(boolean success) {
                // Only a successful result with an adapter drops the row; a failed result leaves
                // it in place.
                if (success && adapter != null) {
                    adapter.removeItem(item);
                }
            }

            @Override
            public void dismiss() {
                if (listener != null) {
                    listener.onStateChanged(true);
                }
            }
        });
    }
}
