/*
 * Carries the home screen's data, including a technician list whose entries are the only
 * Parcelable part, so single technicians can be passed between screens without the rest. The
 * technician's writeToParcel and Parcel constructor mirror each other field by field, and
 * checkFlag is its one value with a setter.
 */
package com.alneto.motwonhomeyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据：轮播图、开通城市、热门城市、技师
 */
public class HomeBean {

    private List<String> bannerList;
    /**
     * The city lists are typed ArrayList, the type that Bundle's and Intent's string-list methods
     * take.
     */
    private ArrayList<String> openingCityList;
    private ArrayList<String> hotCityList;
    private List<MechanicListBean> mechanicList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public ArrayList<String> getOpeningCityList() {
        return openingCityList;
    }

    public ArrayList<String> getHotCityList() {
        return hotCityList;
    }

    public List<MechanicListBean> getMechanicList() {
        return mechanicList;
    }

    /**
     * 技师
     */
    public static class MechanicListBean implements Parcelable {

        /**
         * No field has a setter except checkFlag, so values come from a Parcel or from reflective
         * parsing.
         */
        private String id;
        private String avatar;
        private String nickname;
        private String introduction;
        private String jobTitle;
        private int realPercent;
        private int fans;
        /**
         * distanceKm is text while serviceDistance is a double; each is parcelled with its own
         * type.
         */
        private String distanceKm;
        private double serviceDistance;
        private String positionName;
        private String position;
        private int orderNumber;
        private List<String> tagList;
        private List<String> albumList;
        private boolean resv;
        private boolean favor;
        private String merchantId;
        private String merchantName;
        private String merchantUserMobile;
        private String openService;
        private String healthCard;
        private int healthCardStatus;
        private String workingCard;
        private int workingCardStatus;
        /**
         * A local selection flag; it is parcelled too, so a copy passed on keeps its checked
         * state.
         */
        private boolean checkFlag;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public int getRealPercent() {
            return realPercent;
        }

        public int getFans() {
            return fans;
        }

        public String getDistanceKm() {
            return distanceKm;
        }

        public double getServiceDistance() {
            return serviceDistance;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getPosition() {
            return position;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public List<String> getAlbumList() {
            return albumList;
        }

        public boolean isResv() {
            return resv;
        }

        public boolean isFavor() {
            return favor;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantUserMobile() {
            return merchantUserMobile;
        }

        public String getOpenService() {
            return openService;
        }

        public String getHealthCard() {
            return healthCard;
        }

        public int getHealthCardStatus() {
            return healthCardStatus;
        }

        public String getWorkingCard() {
            return workingCard;
        }

        public int getWorkingCardStatus() {
            return workingCardStatus;
        }

        public boolean isCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Writes every field in declaration order; the Parcel constructor must read the same types
         * in the same order, since a Parcel holds no field names. A new field has to be added at
         * the same position in both, or every later value is read from the wrong place.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.avatar);
            dest.writeString(this.nickname);
            dest.writeString(this.introduction);
            dest.writeString(this.jobTitle);
            dest.writeInt(this.realPercent);
            dest.writeInt(this.fans);
            dest.writeString(this.distanceKm);
            dest.writeDouble(this.serviceDistance);
            dest.writeString(this.positionName);
            dest.writeString(this.position);
            dest.writeInt(this.orderNumber);
            // writeStringList writes a null list as a marker and createStringArrayList reads it
            // back as null, so null tag and album lists survive the trip.
            dest.writeStringList(this.tagList);
            dest.writeStringList(this.albumList);
            // Booleans go as one byte, 1 or 0; the reader treats any nonzero byte as true.
            dest.writeByte(this.resv ? (byte) 1 : (byte) 0);
            dest.writeByte(this.favor ? (byte) 1 : (byte) 0);
            dest.writeString(this.merchantId);
            dest.writeString(this.merchantName);
            dest.writeString(this.merchantUserMobile);
            dest.writeString(this.openService);
            dest.writeString(this.healthCard);
            dest.writeInt(this.healthCardStatus);
            dest.writeString(this.workingCard);
            dest.writeInt(this.workingCardStatus);
            dest.writeByte(this.checkFlag ? (byte) 1 : (byte) 0);
        }

        /**
         * Lets a bean be created without a Parcel.
         */
        public MechanicListBean() {
        }

        /**
         * Reads the fields back in exactly writeToParcel's order; for example, the third string
         * read is the nickname because it was the third string written.
         */
        protected MechanicListBean(Parcel in) {
            this.id = in.readString();
            this.avatar = in.readString();
            this.nickname = in.readString();
            this.introduction = in.readString();
            this.jobTitle = in.readString();
            this.realPercent = in.readInt();
            this.fans = in.readInt();
            this.distanceKm = in.readString();
            this.serviceDistance = in.readDouble();
            this.positionName = in.readString();
            this.position = in.readString();
            this.orderNumber = in.readInt();
            this.tagList = in.createStringArrayList();
            this.albumList = in.createStringArrayList();
            this.resv = in.readByte() != 0;
            this.favor = in.readByte() != 0;
            this.merchantId = in.readString();
            this.merchantName = in.readString();
            this.merchantUserMobile = in.readString();
            this.openService = in.readString();
            this.healthCard = in.readString();
            this.healthCardStatus = in.readInt();
            this.workingCard = in.readString();
            this.workingCardStatus = in.readInt();
            this.checkFlag = in.readByte() != 0;
        }

        /**
         * Used by the Parcel machinery to rebuild beans: createFromParcel delegates to the Parcel
         * constructor, and newArray sizes arrays for typed reads.
         */
        public static final Parcelable.Creator<MechanicListBean> CREATOR = new Parcelable.Creator<MechanicListBean>() {
            @Override
            public MechanicListBean createFromParcel(Parcel source) {
                return new MechanicListBean(source);
            }

            @Override
            public MechanicListBean[] newArray(int size) {
                return new MechanicListBean[size];
            }
        };
    }
}
