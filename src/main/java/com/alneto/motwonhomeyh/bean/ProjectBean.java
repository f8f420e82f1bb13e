/*
 * Service item that can be packed into an Android Parcel, carrying catalogue data, company details
 * and a check flag. writeToParcel and the Parcel constructor form a pair: fields are written and
 * read in exactly the same sequence, and CREATOR hands the Parcel to that constructor. Only
 * companyId and checkFlag can be changed after construction.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务项目
 */
public class ProjectBean implements Parcelable {

    private String id;
    private String name;
    private String category;
    private String photo;
    private double price;
    private int length;
    private int orderNumber;
    private List<String> partList;
    private String companyId;
    private String companyName;
    private String companyUserId;
    /**
     * Selection state toggled via setCheckFlag; it is parcelled too, so a restored copy keeps the
     * mark.
     */
    private boolean checkFlag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getPhoto() {
        return photo;
    }

    public double getPrice() {
        return price;
    }

    public int getLength() {
        return length;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public List<String> getPartList() {
        return partList;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyUserId() {
        return companyUserId;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write sequence must match the Parcel constructor field for field; inserting or reordering
     * one entry shifts every later read, e.g. swapping price and length would read a double's
     * bytes as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.category);
        dest.writeString(this.photo);
        dest.writeDouble(this.price);
        dest.writeInt(this.length);
        dest.writeInt(this.orderNumber);
        dest.writeStringList(this.partList);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.companyUserId);
        // The flag is stored as byte 1 for true and 0 for false, and read back with any non-zero
        // byte meaning true.
        dest.writeByte(this.checkFlag ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor leaves every field at its default: null strings and list, 0 numbers,
     * false flag.
     */
    public ProjectBean() {
    }

    protected ProjectBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.category = in.readString();
        this.photo = in.readString();
        this.price = in.readDouble();
        this.length = in.readInt();
        this.orderNumber = in.readInt();
        // Builds a new ArrayList from the written string list; a null list written by
        // writeToParcel comes back as null.
        this.partList = in.createStringArrayList();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.companyUserId = in.readString();
        this.checkFlag = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProjectBean> CREATOR = new Parcelable.Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel source) {
            return new ProjectBean(source);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };
}
