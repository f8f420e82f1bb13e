/*
 * Shop detail data packed as a Parcelable: shop fields, a favourite flag, the shop's mechanics and
 * its service items. The two lists reuse HomeBean.MechanicListBean and ProjectBean, are written as
 * typed lists and rebuilt with each type's CREATOR, so both element types must stay Parcelable.
 * Write and read sequences are paired and must change together.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 店铺详情：店铺信息、技师、服务项目
 */
public class ShopContentBean implements Parcelable {

    private String name;
    private String logo;
    private String startTime;
    private String endTime;
    private String companyName;
    private String licence;
    /**
     * Favourite state, parcelled as byte 1 or 0 and read back as true for any non-zero byte.
     */
    private boolean favor;
    private List<HomeBean.MechanicListBean> mechanicList;
    private List<ProjectBean> massageItemList;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLicence() {
        return licence;
    }

    public boolean isFavor() {
        return favor;
    }

    public List<HomeBean.MechanicListBean> getMechanicList() {
        return mechanicList;
    }

    public List<ProjectBean> getMassageItemList() {
        return massageItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings first, then the flag byte, then the two lists; the Parcel constructor reads in this
     * same sequence, and a mismatch would misread every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.companyName);
        dest.writeString(this.licence);
        dest.writeByte(this.favor ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mechanicList);
        dest.writeTypedList(this.massageItemList);
    }

    public ShopContentBean() {
    }

    protected ShopContentBean(Parcel in) {
        this.name = in.readString();
        this.logo = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.companyName = in.readString();
        this.licence = in.readString();
        this.favor = in.readByte() != 0;
        // Each list is rebuilt through its own element CREATOR; a null list written by
        // writeTypedList comes back null rather than empty.
        this.mechanicList = in.createTypedArrayList(HomeBean.MechanicListBean.CREATOR);
        this.massageItemList = in.createTypedArrayList(ProjectBean.CREATOR);
    }

    public static final Parcelable.Creator<ShopContentBean> CREATOR = new Parcelable.Creator<ShopContentBean>() {
        @Override
        public ShopContentBean createFromParcel(Parcel source) {
            return new ShopContentBean(source);
        }

        @Override
        public ShopContentBean[] newArray(int size) {
            return new ShopContentBean[size];
        }
    };
}
