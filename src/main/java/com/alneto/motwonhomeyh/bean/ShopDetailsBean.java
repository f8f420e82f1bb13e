/*
 * Read-only holder of a shop's id and name, with getters and no setters.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 城市下的店铺
 */
public class ShopDetailsBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
