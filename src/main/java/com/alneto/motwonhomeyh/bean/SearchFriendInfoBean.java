/*
 * Holds nine user fields (a numeric uid, account, mobile, avatar image, sex, signature, friend
 * status, add type and friend name) and makes them Parcelable. writeToParcel writes the fields in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchFriendInfoBean implements Parcelable {

    /**
     * uid is the only int field and is written first with writeInt; every other field is a String.
     */
    private int uid;
    private String account;
    private String mobile;
    private String head_img;
    private String sex;
    private String user_sign;
    /**
     * is_friend and add_type are kept as raw strings. No values are checked or converted here, so
     * callers must agree on what they mean.
     */
    private String is_friend;
    private String add_type;
    private String friend_name;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getAdd_type() {
        return add_type;
    }

    public void setAdd_type(String add_type) {
        this.add_type = add_type;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order, uid first. A field added later must go in the same
     * slot here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeString(this.account);
        dest.writeString(this.mobile);
        dest.writeString(this.head_img);
        dest.writeString(this.sex);
        dest.writeString(this.user_sign);
        dest.writeString(this.is_friend);
        dest.writeString(this.add_type);
        dest.writeString(this.friend_name);
    }

    public SearchFriendInfoBean() {
    }

    /**
     * Mirrors writeToParcel with one read per write. The readInt for uid must stay first, or the
     * strings that follow would be read from the wrong positions.
     */
    protected SearchFriendInfoBean(Parcel in) {
        this.uid = in.readInt();
        this.account = in.readString();
        this.mobile = in.readString();
        this.head_img = in.readString();
        this.sex = in.readString();
        this.user_sign = in.readString();
        this.is_friend = in.readString();
        this.add_type = in.readString();
        this.friend_name = in.readString();
    }

    public static final Parcelable.Creator<SearchFriendInfoBean> CREATOR = new Parcelable.Creator<SearchFriendInfoBean>() {
        @Override
        public SearchFriendInfoBean createFromParcel(Parcel source) {
            return new SearchFriendInfoBean(source);
        }

        @Override
        public SearchFriendInfoBean[] newArray(int size) {
            return new SearchFriendInfoBean[size];
        }
    };
}
