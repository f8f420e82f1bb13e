/*
 * Carries a label, a value, remarks text and a selection flag, and can be passed through an
 * Android Parcel. writeToParcel writes the four fields in one fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two methods must always be
 * changed together.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DictListByTypeBean implements Parcelable {

    private String label;
    private String value;
    private String remarks;
    private boolean selectFlag;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is label, value, the selection flag as one byte (1 or 0), then remarks. Remarks
     * goes last even though it is declared third.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeByte(this.selectFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.remarks);
    }

    public DictListByTypeBean() {
    }

    protected DictListByTypeBean(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written above comes back exactly as it
        // was.
        this.selectFlag = in.readByte() != 0;
        this.remarks = in.readString();
    }

    public static final Parcelable.Creator<DictListByTypeBean> CREATOR = new Parcelable.Creator<DictListByTypeBean>() {
        @Override
        public DictListByTypeBean createFromParcel(Parcel source) {
            return new DictListByTypeBean(source);
        }

        @Override
        public DictListByTypeBean[] newArray(int size) {
            return new DictListByTypeBean[size];
        }
    };
}
