/*
 * Mall home data: banner image strings, a promoted goods list and a recommended goods list, both
 * lists using the same PromotedListBean type. The outer class is not Parcelable, but each goods
 * item is, together with its nested ShopBean, so a single item can be packed into a Parcel on its
 * own. Items are also mutable through setters, so nums and display fields can be changed in place.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商城首页：轮播图、活动商品、推荐商品
 */
public class ShopHomeBean {

    private List<String> bannerList;
    private List<PromotedListBean> promotedList;
    /**
     * Recommended goods share the promoted item type, so any change to PromotedListBean affects
     * both lists.
     */
    private List<PromotedListBean> recommendedList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<PromotedListBean> getPromotedList() {
        return promotedList;
    }

    public List<PromotedListBean> getRecommendedList() {
        return recommendedList;
    }

    /**
     * 商品；nums 为购买数量（客户端）
     */
    public static class PromotedListBean implements Parcelable {

        private String id;
        private String name;
        private String cover;
        private String desc;
        private double price;
        private double salePrice;
        private List<String> imgList;
        private ShopBean shop;
        /**
         * Writable through setShopId but has no getter; it is still parcelled, so a value set
         * before packing survives the round trip.
         */
        private String shopId;
        /**
         * Starts at 0 on a new item and travels through the Parcel, so a chosen count is kept on
         * the receiving side.
         */
        private int nums;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDesc() {
            return desc;
        }

        public double getPrice() {
            return price;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field sequence here must match the Parcel constructor exactly: four strings, two
         * doubles, the image list, the shop, shopId, then nums.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.cover);
            dest.writeString(this.desc);
            dest.writeDouble(this.price);
            dest.writeDouble(this.salePrice);
            dest.writeStringList(this.imgList);
            // writeParcelable records the shop's class name before its contents, and a null shop
            // is written as a null marker that reads back as null.
            dest.writeParcelable(this.shop, flags);
            dest.writeString(this.shopId);
            dest.writeInt(this.nums);
        }

        public PromotedListBean() {
        }

        protected PromotedListBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.cover = in.readString();
            this.desc = in.readString();
            this.price = in.readDouble();
            this.salePrice = in.readDouble();
            // Rebuilds the image list; a null list reads back as null, not empty.
            this.imgList = in.createStringArrayList();
            // ShopBean's class loader lets the recorded class name be resolved to ShopBean while
            // reading.
            this.shop = in.readParcelable(ShopBean.class.getClassLoader());
            this.shopId = in.readString();
            this.nums = in.readInt();
        }

        public static final Parcelable.Creator<PromotedListBean> CREATOR = new Parcelable.Creator<PromotedListBean>() {
            @Override
            public PromotedListBean createFromParcel(Parcel source) {
                return new PromotedListBean(source);
            }

            @Override
            public PromotedListBean[] newArray(int size) {
                return new PromotedListBean[size];
            }
        };

        /**
         * 商品所属店铺
         */
        public static class ShopBean implements Parcelable {

            /**
             * Only field of the nested shop, so its parcel form is this one string.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
            }

            /**
             * Public no-argument constructor lets shops, like items, be built empty and filled
             * through setters.
             */
            public ShopBean() {
            }

            protected ShopBean(Parcel in) {
                this.name = in.readString();
            }

            public static final Parcelable.Creator<ShopBean> CREATOR = new Parcelable.Creator<ShopBean>() {
                @Override
                public ShopBean createFromParcel(Parcel source) {
                    return new ShopBean(source);
                }

                @Override
                public ShopBean[] newArray(int size) {
                    return new ShopBean[size];
                }
            };
        }
    }
}
