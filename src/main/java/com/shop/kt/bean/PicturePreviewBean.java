/*
 * A bean sent through an Intent or Bundle arrives with its bitmap null, so a receiver must fall
 * back to thumb. setBitmap is the only way to set the bitmap.
 */
package com.shop.kt.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the full-screen preview: an image URL, or a bitmap made in the app (a poster),
 * which is not parcelled.
 */
public class PicturePreviewBean implements Parcelable {
    private String thumb;
    /**
     * Besides being left out of the Parcel, transient also keeps the bitmap out of Java
     * serialization.
     */
    private transient Bitmap bitmap;

    public PicturePreviewBean() {
    }

    public PicturePreviewBean(String thumb) {
        this.thumb = thumb;
    }

    protected PicturePreviewBean(Parcel in) {
        // Reads only thumb, the single value writeToParcel writes.
        thumb = in.readString();
    }

    public static final Creator<PicturePreviewBean> CREATOR = new Creator<PicturePreviewBean>() {
        @Override
        public PicturePreviewBean createFromParcel(Parcel in) {
            return new PicturePreviewBean(in);
        }

        @Override
        public PicturePreviewBean[] newArray(int size) {
            return new PicturePreviewBean[size];
        }
    };

    public String getThumb() {
        return thumb;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
    }
}
