/*
 * One ranking row, read-only: rank, mobile, order count and a reward kept as text.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 推广排名
 */
public class FanlizhongxinRankBean {

    private int rank;
    private String mobile;
    private int orderNumber;
    private String reward;

    public int getRank() {
        return rank;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getReward() {
        return reward;
    }
}
