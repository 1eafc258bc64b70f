/*
 * Holds one product's detail values and moves them through an Android Parcel. These are prices and
 * rates as ints, names and image strings, a gallery list, a GoodsAuthBean and a coupon list. The
 * Parcel constructor reads every field in exactly the order writeToParcel writes it, and CREATOR
 * calls that constructor. Coupons go last, as a count followed by three values per coupon, because
 * CouponBean is not Parcelable and is written field by field from here.
 */
package com.shop.kt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBean implements Parcelable {
    private int backMoney;

    private int backRate;

    /**
     * Written and read by hand at the end of the parcel; null and an empty list stay distinct.
     */
    private List<CouponBean> coupon;

    private int couponDiscount;

    private int finalPrice;

    private String goodsId;

    private String goodsName;

    private String goodsThumbnailUrl;

    private String shopPlatformImage;
    private String shopPlatformName;
    private String mallName;

    private int price;

    private int promotionAmount;

    private int promotionRate;

    private String salesTip;

    private String type;

    /**
     * Public while the other fields are private, so it can be set directly as well as through
     * setGoodsGalleryUrls.
     */
    public List<String> goodsGalleryUrls;
    private String goodsDesc;
    private GoodsAuthBean preUrl;
    private String status;
    private String conversionLinkId;

    public GoodsDetailBean() {
    }

    /**
     * Must mirror writeToParcel step for step. Swapping two int reads would silently swap their
     * values, and a string read where an int was written misaligns every later field.
     */
    public GoodsDetailBean(Parcel in) {
        backMoney = in.readInt();
        backRate = in.readInt();
        couponDiscount = in.readInt();
        finalPrice = in.readInt();
        goodsId = in.readString();
        goodsName = in.readString();
        goodsThumbnailUrl = in.readString();
        shopPlatformImage = in.readString();
        shopPlatformName = in.readString();
        mallName = in.readString();
        price = in.readInt();
        promotionAmount = in.readInt();
        promotionRate = in.readInt();
        salesTip = in.readString();
        type = in.readString();
        // A list written as null comes back as null, not as an empty list.
        goodsGalleryUrls = in.createStringArrayList();
        goodsDesc = in.readString();
        // The GoodsAuthBean class loader is needed to recreate the nested object; a null preUrl
        // round-trips as null.
        preUrl = in.readParcelable(GoodsAuthBean.class.getClassLoader());

        status = in.readString();
        conversionLinkId = in.readString();
        // -1 marks a null list, which leaves coupon null. For example, a count of 2 is followed by
        // two groups of one int and two Long values.
        int couponSize = in.readInt();
        if (couponSize >= 0) {
            coupon = new ArrayList<>(couponSize);
            for (int i = 0; i < couponSize; i++) {
                CouponBean c = new CouponBean();
                c.couponDiscount = in.readInt();
                // readValue returns null when null was written, which the boxed Long dates can
                // hold.
                c.endDate = (Long) in.readValue(Long.class.getClassLoader());
                c.startDate = (Long) in.readValue(Long.class.getClassLoader());
                coupon.add(c);
            }
        }
    }

    /**
     * Used by Parcel reads of this type to rebuild instances through the Parcel constructor.
     */
    public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel in) {
            return new GoodsDetailBean(in);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };

    public int getBackMoney() {
        return backMoney;
    }

    public int getBackRate() {
        return backRate;
    }

    public String getConversionLinkId() {
        return conversionLinkId;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public int getCouponDiscount() {
        return couponDiscount;
    }

    public int getFinalPrice() {
        return finalPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public List<String> getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public String getMallName() {
        return mallName;
    }

    public GoodsAuthBean getPreUrl() {
        return preUrl;
    }

    public int getPrice() {
        return price;
    }

    public int getPromotionAmount() {
        return promotionAmount;
    }

    public int getPromotionRate() {
        return promotionRate;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getShopPlatformImage() {
        return shopPlatformImage;
    }

    public String getShopPlatformName() {
        return shopPlatformName;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setBackMoney(int backMoney) {
        this.backMoney = backMoney;
    }

    public void setBackRate(int backRate) {
        this.backRate = backRate;
    }

    public void setConversionLinkId(String conversionLinkId) {
        this.conversionLinkId = conversionLinkId;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    public void setCouponDiscount(int couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setFinalPrice(int finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public void setPreUrl(GoodsAuthBean preUrl) {
        this.preUrl = preUrl;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPromotionAmount(int promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPromotionRate(int promotionRate) {
        this.promotionRate = promotionRate;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setShopPlatformImage(String shopPlatformImage) {
        this.shopPlatformImage = shopPlatformImage;
    }

    public void setShopPlatformName(String shopPlatformName) {
        this.shopPlatformName = shopPlatformName;
    }

    public void setStatus(String status) {
        this.status = status;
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
        // The order here defines the format the Parcel constructor reads back.
        dest.writeInt(backMoney);
        dest.writeInt(backRate);
        dest.writeInt(couponDiscount);
        dest.writeInt(finalPrice);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsThumbnailUrl);
        dest.writeString(shopPlatformImage);
        dest.writeString(shopPlatformName);
        dest.writeString(mallName);
        dest.writeInt(price);
        dest.writeInt(promotionAmount);
        dest.writeInt(promotionRate);
        dest.writeString(salesTip);
        dest.writeString(type);
        dest.writeStringList(goodsGalleryUrls);
        dest.writeString(goodsDesc);
        dest.writeParcelable(preUrl, flags);

        dest.writeString(status);
        dest.writeString(conversionLinkId);
        // -1 is written for null so the reader can tell it from an empty list, which writes 0.
        if (coupon == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(coupon.size());
            // A null element in the list throws a NullPointerException when its discount is read.
            for (CouponBean c : coupon) {
                dest.writeInt(c.couponDiscount);
                dest.writeValue(c.endDate);
                dest.writeValue(c.startDate);
            }
        }
    }

    /**
     * Not Parcelable itself; the outer class reads and writes its private fields directly, which a
     * nested class allows.
     */
    public static class CouponBean {
        private int couponDiscount;
        private Long endDate;
        private Long startDate;

        public int getCouponDiscount2() {
            return couponDiscount;
        }

    }
}
