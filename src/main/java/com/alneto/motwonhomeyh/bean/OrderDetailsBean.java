/*
 * Models one service order's details as read-only data: order fields plus a nested mechanic,
 * service item, merchant and a list of status-log entries. Each nested type is its own static
 * class reached through the matching getter, so a chain such as
 * getMerchant().getPrimaryPerson().getMobile() passes through objects that are null whenever they
 * were never filled. Status values are doubles both on the order and on each log entry.
 */
package com.alneto.motwonhomeyh.bean;

import java.util.List;

/**
 * 服务订单详情
 */
public class OrderDetailsBean {

    private String id;
    private String no;
    /**
     * Held as a double; integer status codes compare after widening, e.g. status == 3 is true when
     * the stored value is 3.0.
     */
    private double status;
    private double itemPrice;
    private int itemNumber;
    /**
     * Money totals here are strings, while itemPrice is a double; nothing in this class derives
     * payAmount from itemPrice times itemNumber.
     */
    private String payAmount;
    private String fare;
    private String name;
    private String resvDate;
    private String resvTime;
    private String remarks;
    /**
     * An unset countdown reads as 0, the same as a countdown that has reached zero.
     */
    private long countdown;
    private String mechanicPositionName;
    private MechanicBean mechanic;
    private MassageItemBean massageItem;
    private MerchantBean merchant;
    private List<OrderLogListBean> orderLogList;

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public double getStatus() {
        return status;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getFare() {
        return fare;
    }

    public String getName() {
        return name;
    }

    public String getResvDate() {
        return resvDate;
    }

    public String getResvTime() {
        return resvTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getMechanicPositionName() {
        return mechanicPositionName;
    }

    public MechanicBean getMechanic() {
        return mechanic;
    }

    public MassageItemBean getMassageItem() {
        return massageItem;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    public List<OrderLogListBean> getOrderLogList() {
        return orderLogList;
    }

    public static class MechanicBean {

        private String id;
        private String avatar;
        private String nickname;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class MassageItemBean {

        private String id;
        private String name;
        private String photo;
        private int length;
        private List<String> partList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public int getLength() {
            return length;
        }

        public List<String> getPartList() {
            return partList;
        }
    }

    public static class MerchantBean {

        private String id;
        private String name;
        /**
         * Two contact numbers exist, phone on the merchant and mobile on its primary person; they
         * are separate fields with no link between them.
         */
        private String phone;
        private PrimaryPersonBean primaryPerson;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public PrimaryPersonBean getPrimaryPerson() {
            return primaryPerson;
        }

        public static class PrimaryPersonBean {

            private String mobile;

            public String getMobile() {
                return mobile;
            }
        }
    }

    /**
     * One entry of the order's history, pairing a status with its creation date string; its status
     * has the same double type as the order's own status.
     */
    public static class OrderLogListBean {

        private double status;
        private String createDate;

        public double getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
