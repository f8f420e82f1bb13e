/*
 * One comment as parsed data, read by the comment list adapter.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 技师评论
 */
public class CommentContentBean {

    private String avatar;
    private String nickname;
    private String createDate;
    /**
     * An int that the adapter turns into the rating bar value; 0 when absent.
     */
    private int star;
    private String content;
    /**
     * Empty or null hides the label in the list.
     */
    private String label;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }
}
