/*
 * Parcelable feed item. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. NewsData appends its own fields after calling super, so a change to either order
 * must be made to both, and it shifts every subclass field after it.
 */
package news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.list.ListItem;

/**
 * A news item of the feed: title, images, type and publish time.
 */
public class ItemEvent implements ListItem, Parcelable {

    public String id;
    public String title;
    public String image;
    public String imageUrl;
    public List<String> imageUrls;
    public int type;
    public long timestamp;
    public String url;
    public String source;

    public ItemEvent() {
    }

    protected ItemEvent(Parcel in) {
        id = in.readString();
        title = in.readString();
        image = in.readString();
        imageUrl = in.readString();
        // A null list is written with length -1, and reading it into this fresh list leaves it
        // empty. So imageUrls comes back as an empty list rather than null.
        imageUrls = new ArrayList<>();
        in.readStringList(imageUrls);
        type = in.readInt();
        timestamp = in.readLong();
        url = in.readString();
        source = in.readString();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(imageUrl);
        dest.writeStringList(imageUrls);
        dest.writeInt(type);
        dest.writeLong(timestamp);
        dest.writeString(url);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This creator always builds a plain ItemEvent, so a subclass needs its own CREATOR, as
     * NewsData has, to come back as itself.
     */
    public static final Creator<ItemEvent> CREATOR = new Creator<ItemEvent>() {
        @Override
        public ItemEvent createFromParcel(Parcel in) {
            return new ItemEvent(in);
        }

        @Override
        public ItemEvent[] newArray(int size) {
            return new ItemEvent[size];
        }
    };
}
