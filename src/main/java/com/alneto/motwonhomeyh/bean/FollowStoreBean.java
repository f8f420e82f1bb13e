/*
 * A followed shop's name and logo, read-only.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 关注的店铺
 */
public class FollowStoreBean {

    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
