/*
 * List holder for a news item with up to three thumbnail images and a download button. The
 * download state object is kept on the NewsData and attached to the button on each bind; clicks
 * reach it after the base class handles them.
 */
package news.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;

import image.ImageLoader2;

import app.download.AppDownloadButton;

import news.data.NewsData;
import news.newsholder.BaseNewsHolder;

public class ThreeImageDownloadHolder extends BaseNewsHolder {
    public ImageView[] images;
    private TextView downloadButton;

    public ThreeImageDownloadHolder(NewsListAdapter adapter, View itemView) {
        super(adapter, itemView);

        // Slots match the order of imageUrls: index i loads into images[i].
        images = new ImageView[3];
        images[0] = (ImageView) itemView.findViewById(R.id.news_img1);
        images[1] = (ImageView) itemView.findViewById(R.id.news_img2);
        images[2] = (ImageView) itemView.findViewById(R.id.news_img3);

        downloadButton = (TextView) itemView.findViewById(R.id.downloadBtn);
        downloadButton.setOnClickListener(this);
    }

    @Override
    public void bindNews(NewsData data, String categoryTag) {
        super.bindNews(data, categoryTag);
        // Lazily created and stored on the data item, so its download state survives rebinding.
        if (newsData.appDownloadButton == null) {
            newsData.appDownloadButton = new AppDownloadButton(newsData);
        }
        AppDownloadButton appDownloadButton = newsData.appDownloadButton;
        downloadButton.setTag(newsData);
        appDownloadButton.setStatusView(downloadButton);
        appDownloadButton.updateButtonText();
    }

    @Override
    public void loadImages() {
        // At most three URLs are used: with 5 URLs only indices 0 to 2 load; with 2, images[2]
        // gets no load call and keeps what it showed before.
        int imgCount;
        // A null array loads nothing; null or empty entries are skipped one by one.
        if (newsData.imageUrls != null) {
            if (newsData.imageUrls.length < 3) {
                imgCount = newsData.imageUrls.length;
            } else {
                imgCount = 3;
            }
            for (int i = 0; i < imgCount; i++) {
                String tempImgUrl = newsData.imageUrls[i];
                if (!TextUtils.isEmpty(tempImgUrl)) {
                    ImageLoader2.loadSmallImage(images[i], tempImgUrl);
                }
            }
        }
    }

    @Override
    public void handleClick() {
        super.handleClick();
        if (newsData.appDownloadButton != null) {
            newsData.appDownloadButton.onButtonClick();
        }
    }
}
