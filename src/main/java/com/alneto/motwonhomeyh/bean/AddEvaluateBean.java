/*
 * A comment tag with its text, its count and a mutable select flag; the tag adapter highlights
 * tags whose flag is set.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 评价标签：名称、数量、是否选中
 */
public class AddEvaluateBean {

    private boolean select;
    private String name;
    /**
     * The count is kept as a string and shown verbatim.
     */
    private String nums;

    public AddEvaluateBean() {
    }

    public AddEvaluateBean(boolean select, String name, String nums) {
        this.select = select;
        this.name = name;
        this.nums = nums;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
