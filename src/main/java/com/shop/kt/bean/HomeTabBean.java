/*
 * Describes one home tab: name, default flag, id and activity-tag lists, category ids, query
 * values and whether a sort option is shown. It is Parcelable: the Parcel constructor reads fields
 * in the same order writeToParcel writes them, and booleans are carried as single bytes. The JSON
 * key default is mapped to isDefault through JsonField, since default cannot be a Java field name.
 */
package com.shop.kt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kt.json.JsonField;

public class HomeTabBean implements Parcelable {
    // default
    @JsonField("default")
    private boolean isDefault;
    // name
    private String name;

    private List<String> ids;
    /**
     * 活动标签
     */
    private List<String> activityTags;

    private String type;
    private String queryType;

    private int channelId;
    /**
     * 一级分类id
     */
    private String cat1;
    /**
     * 二级分类id
     */
    private String cat2;
    /**
     * 三级分类id
     */
    private String cat3;
    private String param;
    private String keyword;

    /**
     * Starts true for an instance from the no-arg constructor; a parcel copy takes the written
     * value instead.
     */
    private boolean showSortType = true;

    public HomeTabBean() {
    }

    /**
     * Reads must stay in the order of writeToParcel; moving one line shifts every later value.
     */
    public HomeTabBean(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only writes 0 or 1.
        isDefault = in.readByte() != 0;
        name = in.readString();
        // Null lists come back as null, not empty.
        ids = in.createStringArrayList();
        activityTags = in.createStringArrayList();
        type = in.readString();
        queryType = in.readString();
        channelId = in.readInt();
        cat1 = in.readString();
        cat2 = in.readString();
        cat3 = in.readString();
        param = in.readString();
        keyword = in.readString();
        showSortType = in.readByte() != 0;
    }

    public static final Creator<HomeTabBean> CREATOR = new Creator<HomeTabBean>() {
        @Override
        public HomeTabBean createFromParcel(Parcel in) {
            return new HomeTabBean(in);
        }

        @Override
        public HomeTabBean[] newArray(int size) {
            return new HomeTabBean[size];
        }
    };

    public List<String> getActivityTags() {
        return activityTags;
    }

    public String getCat1() {
        return cat1;
    }

    public String getCat2() {
        return cat2;
    }

    public String getCat3() {
        return cat3;
    }

    public int getChannelId() {
        return channelId;
    }

    public List<String> getIds() {
        return ids;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getName() {
        return name;
    }

    public String getParam() {
        return param;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isShowSortType() {
        return showSortType;
    }

    public void setActivityTags(List<String> activityTags) {
        this.activityTags = activityTags;
    }

    public void setCat1(String cat1) {
        this.cat1 = cat1;
    }

    public void setCat2(String cat2) {
        this.cat2 = cat2;
    }

    public void setCat3(String cat3) {
        this.cat3 = cat3;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setShowSortType(boolean showSortType) {
        this.showSortType = showSortType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true becomes byte 1 and false byte 0, read back by comparing with 0.
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(name);
        // writeStringList writes -1 for a null list, which the reader turns back into null.
        dest.writeStringList(ids);
        dest.writeStringList(activityTags);
        dest.writeString(type);
        dest.writeString(queryType);
        dest.writeInt(channelId);
        dest.writeString(cat1);
        dest.writeString(cat2);
        dest.writeString(cat3);
        dest.writeString(param);
        dest.writeString(keyword);
        // Written last to match the last read in the Parcel constructor.
        dest.writeByte((byte) (showSortType ? 1 : 0));
    }
}
