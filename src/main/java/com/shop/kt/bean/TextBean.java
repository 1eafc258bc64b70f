/*
 * Holds text settings (income, profit, withdraw) and a list of agreement entries, each a name and
 * value pair in TreatyBean. Only TreatyBean is Parcelable, and it writes and reads name then value
 * in that order. buildTreatyList makes a fixed two-entry list.
 */
package com.shop.kt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TextBean {
    private String income;
    private String profit;
    private String withdraw;
    private List<TreatyBean> treaty;//协议

    /**
     * Builds a new mutable list on every call; both entries carry the same value string and differ
     * only in name.
     */
    public static List<TreatyBean> buildTreatyList(){
        List<TextBean.TreatyBean> treatyList = new ArrayList<>();
        TreatyBean treatyBean = new TreatyBean();
        treatyBean.setName("《敏德优自由职业者服务协议》");
        treatyBean.setValue("https://saas.example/help/freer");
        treatyList.add(treatyBean);
        // A new instance is needed here. Reusing the first would put the same object in the list
        // twice, and the second setName would rename both entries.
        treatyBean = new TreatyBean();
        treatyBean.setName("《云派工自由职业者服务协议》");
        treatyBean.setValue("https://saas.example/help/freer");
        treatyList.add(treatyBean);
        return treatyList;
    }

    public String getProfit(){
        return profit;
    }

    public void setTreaty(List<TreatyBean> treaty) {
        this.treaty = treaty;
    }

    public List<TreatyBean> getTreaty() {
        return treaty;
    }

    public String getWithdraw(){
        return withdraw;
    }

    public static class TreatyBean implements Parcelable {
        public static final Parcelable.Creator<TreatyBean> CREATOR = new Parcelable.Creator<TreatyBean>() {
            @Override
            public TreatyBean createFromParcel(Parcel parcel) {
                return new TreatyBean(parcel);
            }

            @Override
            public TreatyBean[] newArray(int i) {
                return new TreatyBean[i];
            }
        };

        public TreatyBean() {
        }

        /**
         * Reads name then value, the order writeToParcel writes them.
         */
        public TreatyBean(Parcel parcel) {
            name  = parcel.readString();
            value = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(value);
        }
    }
}
