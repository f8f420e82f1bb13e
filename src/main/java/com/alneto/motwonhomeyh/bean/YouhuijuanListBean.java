/*
 * Holds one coupon record behind read-only getters and is a Parcelable, so it can be passed
 * between screens. writeToParcel and the Parcel constructor share one field order: string, int,
 * int, string, byte, long. Both must be edited together.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可领 / 可用优惠券
 */
public class YouhuijuanListBean implements Parcelable {

    private String id;
    private int amount;
    private int orderAmount;
    private String merchantName;
    private boolean got;
    private long deadLine;

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public boolean isGot() {
        return got;
    }

    public long getDeadLine() {
        return deadLine;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.amount);
        dest.writeInt(this.orderAmount);
        dest.writeString(this.merchantName);
        // got is written as one byte, 1 for true and 0 for false. The Parcel constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.got ? (byte) 1 : (byte) 0);
        dest.writeLong(this.deadLine);
    }

    public YouhuijuanListBean() {
    }

    /**
     * This must read in exactly the order writeToParcel writes. Otherwise the int and long values
     * land in the wrong fields and the rest of the Parcel is misread.
     */
    protected YouhuijuanListBean(Parcel in) {
        this.id = in.readString();
        this.amount = in.readInt();
        this.orderAmount = in.readInt();
        this.merchantName = in.readString();
        this.got = in.readByte() != 0;
        this.deadLine = in.readLong();
    }

    public static final Parcelable.Creator<YouhuijuanListBean> CREATOR = new Parcelable.Creator<YouhuijuanListBean>() {
        @Override
        public YouhuijuanListBean createFromParcel(Parcel source) {
            return new YouhuijuanListBean(source);
        }

        @Override
        public YouhuijuanListBean[] newArray(int size) {
            return new YouhuijuanListBean[size];
        }
    };
}
