/*
 * Maps each feed item to a row type, builds the holder and layout for that type, and binds the
 * item to it. getItemViewType sorts by class: SDK ad entries first, then NewsData ad cards with
 * layout and download variants, then video and picture items, then general ItemEvent news, and an
 * empty card for anything else. onCreateViewHolder turns the type back into a holder, and
 * onBindViewHolder binds by holder class, so the three methods must agree on the pairing.
 */
package com.mob.newssdk.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mob.newssdk.R;

import app.aditem.AdItemEntry;
import app.aditem.AdViewEntry;
import app.list.ListItem;
import news.base.ItemHolder;
import news.cards.EmptyCardHolder;
import news.cards.PictureCardHolder;
import news.data.NewsData;
import news.holder.LargeImageNewsHolder;
import news.holder.SingleImageNewsHolder;
import news.holder.ThreeImageNewsHolder;
import news.holders.LargeImageDownloadHolder;
import news.holders.SignUpHolder;
import news.holders.SmallImageDownloadHolder;
import news.holders.ThreeImageDownloadHolder;
import news.holders.SmallImageHolder;
import news.holders.LargeImageHolder;
import news.holders.ThreeImageHolder;
import news.media.VideoItem;
import news.model.ItemEvent;
import news.newsholder.BaseNewsHolder;
import news.picture.PictureNewsItem;
import news.video.VideoNewsHolder;

/**
 * The feed of a channel: picks the row of each item and binds it.
 */
public class NewsListAdapter extends NewsAdapter {

    /**
     * News rows use 0 to 5 and ad rows 10 to 14; adding AD_DOWNLOAD gives 20 to 22 for download ad
     * rows, so no two row types share a value.
     */
    public static final int ROW_EMPTY = 0;
    public static final int ROW_SINGLE = 1;
    public static final int ROW_LARGE = 2;
    public static final int ROW_THREE = 3;
    public static final int ROW_PICTURE = 4;
    public static final int ROW_VIDEO = 5;
    public static final int AD_SMALL = 10;
    public static final int AD_LARGE = 11;
    public static final int AD_THREE = 12;
    public static final int AD_SIGN_UP = 13;
    public static final int AD_SDK = 14;
    /**
     * Added to AD_SMALL, AD_LARGE or AD_THREE for a card with an app to download.
     */
    public static final int AD_DOWNLOAD = 10;

    /**
     * News type of a large-image card.
     */
    public static final int TYPE_LARGE = 1;

    /**
     * Passed to every NewsData card when it is bound.
     */
    private final String channelTag;

    public NewsListAdapter(String channelTag) {
        this.channelTag = channelTag;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        // SDK ad entries are tested first, so they get the SDK row whatever else they are.
        if (item instanceof AdItemEntry || item instanceof AdViewEntry) {
            return AD_SDK;
        } else if (item instanceof NewsData) {
            NewsData data = (NewsData) item;
            // A sign_up card has no download variant; it returns before the download check.
            if ("sign_up".equals(data.type)) {
                return AD_SIGN_UP;
            }
            // Three or more images win over the large type, and a download url then adds 10.
            // Example: type large with two images and a download url gives AD_LARGE 11 + 10 = 21,
            // the large download card; with three images it gives 12 + 10 = 22. Null imageUrls
            // counts as fewer than three.
            int row = data.imageUrls != null && data.imageUrls.length >= 3 ? AD_THREE : "large".equals(data.type) ? AD_LARGE : AD_SMALL;
            return TextUtils.isEmpty(data.downloadUrl) ? row : row + AD_DOWNLOAD;
        } else if (item instanceof VideoItem) {
            // VideoItem and PictureNewsItem are tested before the ItemEvent branch, so any of them
            // that is also an ItemEvent keeps its own row.
            return ROW_VIDEO;
        } else if (item instanceof PictureNewsItem) {
            return ROW_PICTURE;
        } else if (item instanceof ItemEvent) {
            ItemEvent event = (ItemEvent) item;
            // Example: four images give ROW_THREE; one image with type 1 gives ROW_LARGE; one
            // image with any other type gives ROW_SINGLE.
            if (event.imageUrls != null && event.imageUrls.size() >= 3) {
                return ROW_THREE;
            }
            return event.type == TYPE_LARGE ? ROW_LARGE : ROW_SINGLE;
        }
        return ROW_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ROW_SINGLE:
                return new SingleImageNewsHolder(parent.getContext(), this, inflater.inflate(R.layout.news_item_single, parent, false));
            case ROW_LARGE:
                return new LargeImageNewsHolder(this, inflater.inflate(R.layout.news_item_large, parent, false));
            case ROW_THREE:
                return new ThreeImageNewsHolder(this, inflater.inflate(R.layout.news_item_three, parent, false));
            case ROW_PICTURE:
                return new PictureCardHolder(this, inflater.inflate(R.layout.news_item_picture, parent, false));
            case ROW_VIDEO:
                return new VideoNewsHolder(parent.getContext(), this, inflater.inflate(R.layout.news_item_video, parent, false));
            case AD_SMALL:
                return new SmallImageHolder(this, inflater.inflate(R.layout.news_ad_small, parent, false));
            case AD_LARGE:
                return new LargeImageHolder(this, inflater.inflate(R.layout.news_ad_large, parent, false));
            case AD_THREE:
                return new ThreeImageHolder(this, inflater.inflate(R.layout.news_ad_three, parent, false));
            case AD_SMALL + AD_DOWNLOAD:
                return new SmallImageDownloadHolder(this, inflater.inflate(R.layout.news_ad_small_download, parent, false));
            case AD_LARGE + AD_DOWNLOAD:
                return new LargeImageDownloadHolder(this, inflater.inflate(R.layout.news_ad_large_download, parent, false));
            case AD_THREE + AD_DOWNLOAD:
                return new ThreeImageDownloadHolder(this, inflater.inflate(R.layout.news_ad_three_download, parent, false));
            case AD_SIGN_UP:
                return new SignUpHolder(this, inflater.inflate(R.layout.news_ad_sign_up, parent, false));
            case AD_SDK:
                return new AdSdkHolder(inflater.inflate(R.layout.news_ad_sdk, parent, false));
            default:
                // Any other type, ROW_EMPTY included, gets the empty card.
                return new EmptyCardHolder(inflater.inflate(R.layout.news_item_empty, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on the holder having been built from this same item's row type; a
        // holder of none of the four classes is left as created.
        ListItem item = items.get(position);
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind((ItemEvent) item);
        } else if (holder instanceof BaseNewsHolder) {
            ((BaseNewsHolder) holder).bindNews((NewsData) item, channelTag);
        } else if (holder instanceof AdSdkHolder) {
            ((AdSdkHolder) holder).bind(item);
        } else if (holder instanceof EmptyCardHolder) {
            ((EmptyCardHolder) holder).showEmptyState();
        }
    }

    /**
     * A row that the ad SDK draws its grid or native ad into.
     */
    static class AdSdkHolder extends RecyclerView.ViewHolder {

        AdSdkHolder(View itemView) {
            super(itemView);
        }

        void bind(ListItem item) {
            ViewGroup container = (ViewGroup) itemView;
            // A recycled holder still contains the previous ad's views, so they are cleared before
            // the new ad renders into it.
            container.removeAllViews();
            // Only AD_SDK rows reach this holder, and those come from AdItemEntry or AdViewEntry,
            // so the else branch treats the item as an AdViewEntry.
            if (item instanceof AdItemEntry) {
                ((AdItemEntry) item).getAd().render(container);
            } else {
                ((AdViewEntry) item).getAd().render(container);
            }
        }
    }
}
