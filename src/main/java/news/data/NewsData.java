package news.data;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import app.download.AppDownloadButton;
import model.DownloadStatus;
import news.model.ItemEvent;

/**
 * An ad card that the news server puts in the feed (download, sign-up form or plain): its images,
 * button text, placement and dislike reasons. Its type names the card's template.
 */
public class NewsData extends ItemEvent {

    public String type;
    public String[] imageUrls;
    public String buttonText;
    public String placement;
    public List<String> reasons;
    public String downloadUrl;
    public String packageName;
    public DownloadStatus downloadStatus;
    /**
     * The download row's button state, kept with the card across row reuse (not parcelled).
     */
    public AppDownloadButton appDownloadButton;

    public NewsData() {
    }

    protected NewsData(Parcel in) {
        super(in);
        type = in.readString();
        imageUrls = in.createStringArray();
        buttonText = in.readString();
        placement = in.readString();
        reasons = new ArrayList<>();
        in.readStringList(reasons);
        downloadUrl = in.readString();
        packageName = in.readString();
    }

    /**
     * The first image, or the single image when there is no list.
     */
    public String imageUrl() {
        if (imageUrls != null && imageUrls.length > 0) {
            return imageUrls[0];
        }
        return image;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Cards from the server are ads, so they count as type 200 when the feed places its own ads.
     */
    @Override
    public int getType() {
        return 200;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeStringArray(imageUrls);
        dest.writeString(buttonText);
        dest.writeString(placement);
        dest.writeStringList(reasons);
        dest.writeString(downloadUrl);
        dest.writeString(packageName);
    }

    public static final Creator<NewsData> CREATOR = new Creator<NewsData>() {
        @Override
        public NewsData createFromParcel(Parcel in) {
            return new NewsData(in);
        }

        @Override
        public NewsData[] newArray(int size) {
            return new NewsData[size];
        }
    };
}
