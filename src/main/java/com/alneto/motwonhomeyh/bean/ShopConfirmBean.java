/*
 * Holds a name, an id and a list of ShopHomeBean.PromotedListBean items, and makes them Parcelable
 * so they can be sent together. The list is written as a typed list and rebuilt with
 * PromotedListBean.CREATOR, so that nested type has to be Parcelable.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopConfirmBean implements Parcelable {

    private String name;
    private String id;
    private List<ShopHomeBean.PromotedListBean> promotedListBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ShopHomeBean.PromotedListBean> getPromotedListBeans() {
        return promotedListBeans;
    }

    public void setPromotedListBeans(List<ShopHomeBean.PromotedListBean> promotedListBeans) {
        this.promotedListBeans = promotedListBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        // writeTypedList records the list size first, or -1 for a null list, then writes each
        // element.
        dest.writeTypedList(this.promotedListBeans);
    }

    public ShopConfirmBean() {
    }

    protected ShopConfirmBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        // createTypedArrayList returns null when the recorded size was -1. A null list therefore
        // stays null after the round trip, and an empty list comes back empty.
        this.promotedListBeans = in.createTypedArrayList(ShopHomeBean.PromotedListBean.CREATOR);
    }

    public static final Parcelable.Creator<ShopConfirmBean> CREATOR = new Parcelable.Creator<ShopConfirmBean>() {
        @Override
        public ShopConfirmBean createFromParcel(Parcel source) {
            return new ShopConfirmBean(source);
        }

        @Override
        public ShopConfirmBean[] newArray(int size) {
            return new ShopConfirmBean[size];
        }
    };
}
