package news.newsholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;

import app.feedback.FeedbackPopup;
import news.data.NewsData;

/**
 * Base of the ad cards that the news server puts in the feed: title, images, click.
 */
public abstract class BaseNewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public NewsListAdapter adapter;
    public NewsData newsData;
    private FeedbackPopup feedbackPopup;

    public BaseNewsHolder(NewsListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        View close = itemView.findViewById(R.id.news_ad_close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFeedback(v);
                }
            });
        }
    }

    /**
     * The ad's negative-feedback popup; a checked reason drops the card.
     */
    public void showFeedback(View anchor) {
        feedbackPopup.showPopup(anchor.getRootView(), anchor);
    }

    /**
     * The root carries the card as its tag, so that it can report its exposure.
     */
    public void bindNews(NewsData data, String categoryTag) {
        newsData = data;
        itemView.setTag(data);
        feedbackPopup = new FeedbackPopup(itemView.getContext(), data).setCheckCallback(new FeedbackPopup.CheckCallback() {
            @Override
            public void onCheckedChange(boolean checked) {
                if (checked) {
                    adapter.removeItem(newsData);
                }
            }
        });
        TextView title = (TextView) itemView.findViewById(R.id.news_title);
        if (title != null) {
            title.setText(data.title);
        }
        loadImages();
    }

    public abstract void loadImages();

    public void handleClick() {
        adapter.onNewsClick(newsData);
    }

    @Override
    public void onClick(View v) {
        handleClick();
    }
}
