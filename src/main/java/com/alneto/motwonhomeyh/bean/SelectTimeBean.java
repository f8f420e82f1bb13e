/*
 * Holds a time string with an int state code and a selection flag, and makes them Parcelable.
 * writeToParcel writes stateFlag, selectFlag and time in that order. The Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择时间 Bean
 *
 */
public class SelectTimeBean implements Parcelable {
    /**
     * No state values are defined in this class; the field is 0 until set.
     */
    private int stateFlag;//用于标识状态标志
    private boolean selectFlag;//用于标识是否被选中
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(int stateFlag) {
        this.stateFlag = stateFlag;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.stateFlag);
        dest.writeByte(this.selectFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.time);
    }

    public SelectTimeBean() {
    }

    protected SelectTimeBean(Parcel in) {
        this.stateFlag = in.readInt();
        // The flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        this.selectFlag = in.readByte() != 0;
        this.time = in.readString();
    }

    public static final Parcelable.Creator<SelectTimeBean> CREATOR = new Parcelable.Creator<SelectTimeBean>() {
        @Override
        public SelectTimeBean createFromParcel(Parcel source) {
            return new SelectTimeBean(source);
        }

        @Override
        public SelectTimeBean[] newArray(int size) {
            return new SelectTimeBean[size];
        }
    };
}
