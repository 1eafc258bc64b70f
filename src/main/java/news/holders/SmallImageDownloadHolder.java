/*
 * List holder for a news item with one small image and a download button. The image and the button
 * both send clicks to this holder, and the download state object kept on the NewsData gets each
 * click after the base class handles it.
 */
package news.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;

import image.ImageLoader2;

import app.download.AppDownloadButton;

import news.data.NewsData;
import news.newsholder.BaseNewsHolder;

public class SmallImageDownloadHolder extends BaseNewsHolder {

    private ImageView smallImage;
    private TextView downloadButton;

    public SmallImageDownloadHolder(NewsListAdapter adapter, View itemView) {
        super(adapter, itemView);
        smallImage = (ImageView) itemView.findViewById(R.id.small_image);
        smallImage.setOnClickListener(this);

        downloadButton = (TextView) itemView.findViewById(R.id.downloadBtn);
        downloadButton.setOnClickListener(this);
    }

    @Override
    public void bindNews(NewsData data, String categoryTag) {
        super.bindNews(data, categoryTag);
        // Created once per data item and kept on it, so rebinding the item keeps its download
        // state.
        if (newsData.appDownloadButton == null) {
            newsData.appDownloadButton = new AppDownloadButton(newsData);
        }
        AppDownloadButton appDownloadButton = newsData.appDownloadButton;
        downloadButton.setTag(newsData);
        // Re-pointed on each bind, since a recycled holder's TextView may have belonged to a
        // previous item.
        appDownloadButton.setStatusView(downloadButton);
        appDownloadButton.updateButtonText();
    }

    @Override
    public void loadImages() {
        ImageLoader2.loadSmallImage(smallImage, newsData.imageUrl());
    }

    @Override
    public void handleClick() {
        super.handleClick();
        if (newsData.appDownloadButton != null) {
            newsData.appDownloadButton.onButtonClick();
        }
    }
}
