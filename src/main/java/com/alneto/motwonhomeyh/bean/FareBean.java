/*
 * Travel fare and distance, both kept as strings.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 出行费用、距离
 */
public class FareBean {

    private String fare;
    private String distance;

    public String getFare() {
        return fare;
    }

    public String getDistance() {
        return distance;
    }
}
