/*
 * A comment filter entry built with its selection, name and count; only the selection can change
 * afterwards.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 评价分类：全部 / 有内容 / 好评 / 差评
 */
public class EvaluateTypeBean {

    private boolean select;
    private String name;
    private String nums;

    /**
     * All three values are set together here; there is no no-argument constructor.
     */
    public EvaluateTypeBean(boolean select, String name, String nums) {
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
}
