/*
 * Carries one user's profile strings and two token strings, and is a Parcelable so it can be put
 * into an Intent or Bundle and rebuilt on the other side. Fields have only getters, so this class
 * never changes them. writeToParcel and the Parcel constructor must stay in step, because both
 * handle the same nine strings in one fixed order.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息；token 为登录返回的接口凭证
 */
public class UserBean implements Parcelable {

    private String id;
    private String avatar;
    private String mobile;
    private String nickname;
    private String gender;
    private String birthday;
    private String remarks;
    private String rongcloudToken;
    private String token;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRongcloudToken() {
        return rongcloudToken;
    }

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. The Parcel constructor reads the same nine strings
        // back in this order, so adding, removing or reordering a field must be done in both
        // places, or every later value shifts into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.avatar);
        dest.writeString(this.mobile);
        dest.writeString(this.nickname);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.remarks);
        dest.writeString(this.rongcloudToken);
        dest.writeString(this.token);
    }

    public UserBean() {
    }

    protected UserBean(Parcel in) {
        this.id = in.readString();
        this.avatar = in.readString();
        this.mobile = in.readString();
        this.nickname = in.readString();
        this.gender = in.readString();
        this.birthday = in.readString();
        this.remarks = in.readString();
        this.rongcloudToken = in.readString();
        this.token = in.readString();
    }

    /**
     * Android uses this to rebuild a UserBean from a Parcel, for example when an Intent extra
     * holding this bean, such as MineFragment's userBean extra, is read back.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
