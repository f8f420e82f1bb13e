/*
 * Holds five fields (amount, deadline, id, name and order amount) and makes them Parcelable.
 * writeToParcel writes them in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. deadLine is the only long, so it must stay written
 * with writeLong and read with readLong.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠劵
 *
 */
public class YouHuiJuanBean implements Parcelable {

    private int amount;
    /**
     * deadLine is stored as given; this class does no unit or time conversion.
     */
    private long deadLine;
    private String id;
    private String name;
    /**
     * amount and orderAmount are both ints. Nothing here compares them or checks that either is
     * positive.
     */
    private int orderAmount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
    }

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

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeLong(this.deadLine);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.orderAmount);
    }

    public YouHuiJuanBean() {
    }

    /**
     * Reads int, long, String, String, int in write order. Using readInt in place of readLong
     * would shift every later field.
     */
    protected YouHuiJuanBean(Parcel in) {
        this.amount = in.readInt();
        this.deadLine = in.readLong();
        this.id = in.readString();
        this.name = in.readString();
        this.orderAmount = in.readInt();
    }

    public static final Parcelable.Creator<YouHuiJuanBean> CREATOR = new Parcelable.Creator<YouHuiJuanBean>() {
        @Override
        public YouHuiJuanBean createFromParcel(Parcel source) {
            return new YouHuiJuanBean(source);
        }

        @Override
        public YouHuiJuanBean[] newArray(int size) {
            return new YouHuiJuanBean[size];
        }
    };
}
