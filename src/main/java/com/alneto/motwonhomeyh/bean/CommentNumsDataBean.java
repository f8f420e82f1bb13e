/*
 * Four comment counts, read-only through getters; each stays 0 if the data omits it.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 评论数量概况
 */
public class CommentNumsDataBean {

    private int total;
    private int content;
    private int positive;
    private int negative;

    public int getTotal() {
        return total;
    }

    public int getContent() {
        return content;
    }

    public int getPositive() {
        return positive;
    }

    public int getNegative() {
        return negative;
    }
}
