/*
 * Fields cross a Parcel in the order id, name, sort, types, and both sides must keep that order.
 * The three-argument constructor leaves types null. writeStringList writes a null list as -1 and
 * createStringArrayList reads that back as null, so null survives the round trip.
 */
package com.shop.kt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A platform tab of the goods search (cloud config 904005): id, name, order and its sort types.
 */
public class SearchTabBean implements Parcelable {
    private String id;
    private String name;
    /**
     * Zero unless it is set by a constructor or read from a Parcel.
     */
    private int sort;
    private List<String> types;

    public SearchTabBean() {
    }

    public SearchTabBean(String id, String name, int sort) {
        this.id = id;
        this.name = name;
        this.sort = sort;
    }

    protected SearchTabBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        sort = in.readInt();
        // Null when the list written was null, so getTypes can return null.
        types = in.createStringArrayList();
    }

    public static final Creator<SearchTabBean> CREATOR = new Creator<SearchTabBean>() {
        @Override
        public SearchTabBean createFromParcel(Parcel in) {
            return new SearchTabBean(in);
        }

        @Override
        public SearchTabBean[] newArray(int size) {
            return new SearchTabBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(sort);
        dest.writeStringList(types);
    }
}
