/*
 * List holder for a news item with one large image and a download button. The button's state
 * object lives on the NewsData, is attached to this holder's button on each bind, and receives the
 * click after the base class handles it.
 */
package news.holders;

import android.view.View;
import android.widget.TextView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;
import com.mob.newssdk.widget.views.YdRatioImageView;

import image.ImageLoader2;

import app.download.AppDownloadButton;

import news.data.NewsData;
import news.newsholder.BaseNewsHolder;

public class LargeImageDownloadHolder extends BaseNewsHolder {
    private YdRatioImageView largeImage;
    private TextView downloadButton;

    public LargeImageDownloadHolder(NewsListAdapter adapter, View itemView) {
        super(adapter, itemView);

        largeImage = (YdRatioImageView) itemView.findViewById(R.id.large_image);

        downloadButton = (TextView) itemView.findViewById(R.id.downloadBtn);
        downloadButton.setOnClickListener(this);
    }

    @Override
    public void bindNews(NewsData data, String categoryTag) {
        super.bindNews(data, categoryTag);
        // Created lazily and stored on the data item, so a recycled holder rebinding the same item
        // reuses its download state.
        if (newsData.appDownloadButton == null) {
            newsData.appDownloadButton = new AppDownloadButton(newsData);
        }
        AppDownloadButton appDownloadButton = newsData.appDownloadButton;
        downloadButton.setTag(newsData);
        // Re-pointed on every bind because the same TextView may have shown another item before.
        appDownloadButton.setStatusView(downloadButton);
        appDownloadButton.updateButtonText();

    }

    @Override
    public void loadImages() {
        ImageLoader2.loadLargeImage(largeImage, newsData.imageUrl());
    }

    @Override
    public void handleClick() {
        super.handleClick();
        if (newsData.appDownloadButton != null) {
            newsData.appDownloadButton.onButtonClick();
        }
    }
}
