/*
 * Holds one order's details (amount, ids, item name, photo, length and price, names, avatar,
 * status and a comment flag) and lets the order travel through an Android Parcel. writeToParcel
 * and the Parcel constructor, reached through CREATOR, handle the same twelve fields in the same
 * order, and that order differs from the declaration order. Any new field must be added at the
 * same position in both methods, or later fields will be read from the wrong slots.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderListBean implements Parcelable {

    /**
     * amount is kept as a String while massageItemPrice below is a double, so the two prices are
     * in different forms and are never compared here.
     */
    private String amount;
    private String id;
    private int massageItemLength;
    private String massageItemName;
    private String massageItemPhoto;
    private double massageItemPrice;
    private String mechanicName;
    private String merchantName;
    /**
     * status is a double, so a whole-number code set here is held as a double; for example, 2 is
     * read back as 2.0.
     */
    private double status;
    private String mechanicAvatar;
    private boolean comment;
    private String merchantId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public String getMechanicAvatar() {
        return mechanicAvatar;
    }

    public void setMechanicAvatar(String mechanicAvatar) {
        this.mechanicAvatar = mechanicAvatar;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMassageItemLength() {
        return massageItemLength;
    }

    public void setMassageItemLength(int massageItemLength) {
        this.massageItemLength = massageItemLength;
    }

    public String getMassageItemName() {
        return massageItemName;
    }

    public void setMassageItemName(String massageItemName) {
        this.massageItemName = massageItemName;
    }

    public String getMassageItemPhoto() {
        return massageItemPhoto;
    }

    public void setMassageItemPhoto(String massageItemPhoto) {
        this.massageItemPhoto = massageItemPhoto;
    }

    public double getMassageItemPrice() {
        return massageItemPrice;
    }

    public void setMassageItemPrice(double massageItemPrice) {
        this.massageItemPrice = massageItemPrice;
    }

    public String getMechanicName() {
        return mechanicName;
    }

    public void setMechanicName(String mechanicName) {
        this.mechanicName = mechanicName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is amount, id, mechanicAvatar, massageItemLength, massageItemName,
     * massageItemPhoto, massageItemPrice, mechanicName, merchantName, status, comment, merchantId.
     * mechanicAvatar goes third although it is declared later.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.id);
        dest.writeString(this.mechanicAvatar);
        dest.writeInt(this.massageItemLength);
        dest.writeString(this.massageItemName);
        dest.writeString(this.massageItemPhoto);
        dest.writeDouble(this.massageItemPrice);
        dest.writeString(this.mechanicName);
        dest.writeString(this.merchantName);
        dest.writeDouble(this.status);
        // The boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.comment ? (byte) 1 : (byte) 0);
        dest.writeString(this.merchantId);
    }

    public OrderListBean() {
    }

    /**
     * Reads the fields strictly in the write order above. Any mismatch puts values into the wrong
     * fields.
     */
    protected OrderListBean(Parcel in) {
        this.amount = in.readString();
        this.id = in.readString();
        this.mechanicAvatar = in.readString();
        this.massageItemLength = in.readInt();
        this.massageItemName = in.readString();
        this.massageItemPhoto = in.readString();
        this.massageItemPrice = in.readDouble();
        this.mechanicName = in.readString();
        this.merchantName = in.readString();
        this.status = in.readDouble();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.comment = in.readByte() != 0;
        this.merchantId = in.readString();
    }

    public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            return new OrderListBean[size];
        }
    };
}
