/*
 * Holds one announcement's id, title, body and creation date, all as strings without accessors.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 最新公告
 */
public class MessageBean {

    private String id;
    private String title;
    private String content;
    private String createDate;
}
