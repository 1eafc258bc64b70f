/*
 * Fetches a feed page for the channel from NewsServer, with the request's paging fields as query
 * parameters. Each JSON item is parsed into the card model that its card field names. The response
 * holds only items; DataSourceFactory adds the ads.
 */
package app.source;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.NewsRequest;
import app.api.NewsResponse;
import app.callback.ResultCallback;
import news.channel.NewsChannel;
import news.data.NewsData;
import news.media.VideoItem;
import news.model.ItemEvent;
import news.net.NewsServer;
import news.picture.PictureNewsItem;

/**
 * The news of a channel from the news host, a page at a time; each item is made into the model of
 * its card ("video", "picture", "ad" or a plain news item).
 */
public class NewsDataSource implements DataSource<NewsRequest, NewsResponse> {

    private final NewsChannel channel;

    public NewsDataSource(NewsChannel channel) {
        this.channel = channel;
    }

    @Override
    public void load(Context context, NewsRequest request, final ResultCallback<NewsResponse> callback) {
        // Uri.Builder percent-encodes each value, and numbers are sent as decimal text.
        String path = Uri.parse("/news/feed").buildUpon()
                .appendQueryParameter("channel", channel.getId())
                .appendQueryParameter("action", request.action)
                .appendQueryParameter("pageSize", String.valueOf(request.pageSize))
                .appendQueryParameter("adNum", String.valueOf(request.adNum))
                .appendQueryParameter("flag", request.flag)
                .appendQueryParameter("offset", String.valueOf(request.offset))
                .appendQueryParameter("cursor", String.valueOf(request.cursor))
                .build().toString();
        NewsServer.get(path, new NewsServer.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                NewsResponse response = new NewsResponse();
                JSONArray list = data.optJSONArray("items");
                // A missing items array yields an empty page rather than an error.
                for (int i = 0; list != null && i < list.length(); i++) {
                    response.items.add(parse(list.optJSONObject(i)));
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Card-specific fields are set first, then the fields shared by every card.
     */
    static ItemEvent parse(JSONObject json) {
        String card = json.optString("card");
        ItemEvent item;
        // An absent card field reads as an empty string and falls through to the plain news item.
        if ("video".equals(card)) {
            VideoItem video = new VideoItem();
            video.playCount = json.optInt("playCount");
            video.duration = json.optInt("duration");
            item = video;
        } else if ("picture".equals(card)) {
            PictureNewsItem picture = new PictureNewsItem();
            picture.pictureCount = json.optInt("pictureCount");
            item = picture;
        } else if ("ad".equals(card)) {
            NewsData ad = new NewsData();
            ad.type = json.optString("template");
            // Here imageUrls becomes an array, while plain items keep it as a list; an absent
            // array gives an empty one.
            ad.imageUrls = strings(json.optJSONArray("imageUrls")).toArray(new String[0]);
            // optString with a null default keeps absent text fields null instead of empty.
            ad.buttonText = json.optString("buttonText", null);
            ad.placement = json.optString("placement", null);
            ad.reasons = strings(json.optJSONArray("reasons"));
            ad.downloadUrl = json.optString("downloadUrl", null);
            ad.packageName = json.optString("packageName", null);
            item = ad;
        } else {
            item = new ItemEvent();
            item.imageUrls = strings(json.optJSONArray("imageUrls"));
        }
        // id and title use plain optString, so absent ones become empty strings, unlike the
        // nullable fields below.
        item.id = json.optString("id");
        item.title = json.optString("title");
        item.image = json.optString("image", null);
        item.imageUrl = json.optString("imageUrl", null);
        ((ItemEvent) item).type = json.optInt("type");
        // The timestamp is taken as sent, and is 0 when absent.
        item.timestamp = json.optLong("timestamp");
        item.url = json.optString("url", null);
        item.source = json.optString("source", null);
        return item;
    }

    /**
     * Turns a JSON array into strings, treating null as empty; optString converts non-string
     * elements, e.g. 5 becomes "5".
     */
    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
