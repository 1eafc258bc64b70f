/*
 * List holder for a news item with one large ratio image view; loadImages puts the item's imageUrl
 * into it, and clicks go straight to the base class.
 */
package news.holders;

import android.view.View;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;
import com.mob.newssdk.widget.views.YdRatioImageView;

import image.ImageLoader2;

import news.newsholder.BaseNewsHolder;

public class LargeImageHolder extends BaseNewsHolder {
    private YdRatioImageView largeImage;

    public LargeImageHolder(NewsListAdapter adapter, View itemView) {
        super(adapter, itemView);

        largeImage = (YdRatioImageView) itemView.findViewById(R.id.large_image);
    }

    @Override
    public void loadImages() {
        ImageLoader2.loadLargeImage(largeImage, newsData.imageUrl());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
