/*
 * Two read-only strings exposed through getters only; nothing here validates or fetches the url.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 图形验证码：id、图片路径
 */
public class RenzhengSelectCheckBean {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
