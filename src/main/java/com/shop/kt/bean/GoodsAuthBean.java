/*
 * A Parcel holds four strings, written in writeToParcel and read back in the constructor in the
 * same order. Any change to one side must be made to the other. The poster content travels only as
 * its mini code string and is rebuilt as a new PosterContentBean when read.
 */
package com.shop.kt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods' promotion link: the command to copy, the long and short mobile links and the poster
 * content (mini program code).
 */
public class GoodsAuthBean implements Parcelable {
    private String command;
    private String mobileUrl;
    private String mobileShortUrl;
    private PosterContentBean posterContent;

    public GoodsAuthBean() {
    }

    protected GoodsAuthBean(Parcel in) {
        command = in.readString();
        mobileUrl = in.readString();
        mobileShortUrl = in.readString();
        String miniCode = in.readString();
        // A bean whose poster content has a null mini code writes null, so it comes back with no
        // poster content at all.
        posterContent = miniCode == null ? null : new PosterContentBean(miniCode);
    }

    public static final Creator<GoodsAuthBean> CREATOR = new Creator<GoodsAuthBean>() {
        @Override
        public GoodsAuthBean createFromParcel(Parcel in) {
            return new GoodsAuthBean(in);
        }

        @Override
        public GoodsAuthBean[] newArray(int size) {
            return new GoodsAuthBean[size];
        }
    };

    public String getCommand() {
        return command;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getMobileShortUrl() {
        return mobileShortUrl;
    }

    public PosterContentBean getPosterContent() {
        return posterContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(command);
        dest.writeString(mobileUrl);
        dest.writeString(mobileShortUrl);
        // Must stay the fourth string, matching the read order.
        dest.writeString(posterContent == null ? null : posterContent.getMiniCode());
    }
}
