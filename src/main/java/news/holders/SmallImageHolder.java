/*
 * List holder for a news item with one small image; the image sends clicks to this holder, and
 * loadImages puts the item's imageUrl into it.
 */
package news.holders;

import android.view.View;
import android.widget.ImageView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;

import image.ImageLoader2;

import news.data.NewsData;
import news.newsholder.BaseNewsHolder;

public class SmallImageHolder extends BaseNewsHolder {

    public ImageView smallImage;

    public SmallImageHolder(NewsListAdapter adapter, View itemView) {
        super(adapter, itemView);

        smallImage = (ImageView) itemView.findViewById(R.id.small_image);

        smallImage.setOnClickListener(this);
    }

    @Override
    public void bindNews(NewsData data, String categoryTag) {
        super.bindNews(data, categoryTag);
    }

    @Override
    public void loadImages() {
        ImageLoader2.loadSmallImage(smallImage, newsData.imageUrl());
    }

}
