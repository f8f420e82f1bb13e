/*
 * Plain holder for summary totals (two counts, an amount, a rank and a percentage string) plus a
 * list of per-user entries of the nested ShareUserListBean type. No field is computed here.
 * validPercent is stored as text next to the validNumber and allNumber counts and is never derived
 * from them, so whoever fills the bean must keep them consistent.
 */
package com.alneto.motwonhomeyh.bean;

import java.util.List;

public class FanlizhongxinMyTuiguangBean {

    private int allNumber;
    /**
     * amountAll is an int, while the per-user reward below is a String, so the total and its parts
     * are held in different forms.
     */
    private int amountAll;
    private int rank;
    private int validNumber;
    private String validPercent;
    /**
     * The list reference is stored and returned as given, so a change made through it is seen by
     * every holder of this bean. It is null until set.
     */
    private List<ShareUserListBean> shareUserList;

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getAmountAll() {
        return amountAll;
    }

    public void setAmountAll(int amountAll) {
        this.amountAll = amountAll;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getValidNumber() {
        return validNumber;
    }

    public void setValidNumber(int validNumber) {
        this.validNumber = validNumber;
    }

    public String getValidPercent() {
        return validPercent;
    }

    public void setValidPercent(String validPercent) {
        this.validPercent = validPercent;
    }

    public List<ShareUserListBean> getShareUserList() {
        return shareUserList;
    }

    public void setShareUserList(List<ShareUserListBean> shareUserList) {
        this.shareUserList = shareUserList;
    }

    /**
     * Static nested type, so entries can be built without an outer instance. Unlike several
     * sibling beans, it is not Parcelable.
     */
    public static class ShareUserListBean {

        private String id;
        private String mobile;
        private int orderNumber;
        private String reward;
        private int shareNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getShareNumber() {
            return shareNumber;
        }

        public void setShareNumber(int shareNumber) {
            this.shareNumber = shareNumber;
        }
    }
}
