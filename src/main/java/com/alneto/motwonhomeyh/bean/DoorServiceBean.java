/*
 * A service category with a title, remarks and a select flag; all three have setters, so code can
 * build entries and toggle their selection directly.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 上门服务分类
 */
public class DoorServiceBean {

    private String title;
    private String remarks;
    private boolean selectFlag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
