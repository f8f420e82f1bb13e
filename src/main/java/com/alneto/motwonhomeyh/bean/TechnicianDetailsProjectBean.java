/*
 * Pairs a project name with a checked flag; both start as null and false and change only through
 * their setters.
 */
package com.alneto.motwonhomeyh.bean;

public class TechnicianDetailsProjectBean {
    private boolean checkFlag;//是否选中
    private String name;//项目名称

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
