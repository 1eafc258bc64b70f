/*
 * Template ad row: finds the ad tag view and, after BaseNewsHolder's binding (title, feedback
 * popup, loadImages), paints the row with the subclass's background colour. loadImages is empty
 * here, so a template row loads no images unless a subclass overrides it.
 */
package news.holders;

import android.view.View;
import android.widget.TextView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;

import news.data.NewsData;
import news.newsholder.BaseNewsHolder;

/**
 * An ad card drawn from a template: its "ad" tag and its background colour.
 */
public abstract class AdTemplateHolder extends BaseNewsHolder {

    public boolean enabled;
    public TextView tagView;

    public AdTemplateHolder(NewsListAdapter adapter, View itemView) {
        super(adapter, itemView);
        tagView = (TextView) itemView.findViewById(R.id.ad_tag);
    }

    @Override
    public void bindNews(NewsData newsData, String channelCode) {
        super.bindNews(newsData, channelCode);
        itemView.setBackgroundColor(getBackgroundColor());
    }

    @Override
    public void loadImages() {
    }

    public abstract int getBackgroundColor();
}
