/*
 * Upload response with a status code, a message and a list of paths; data is null if absent.
 */
package com.alneto.motwonhomeyh.bean;

import java.util.List;

/**
 * 文件上传返回：data 为上传后的相对路径
 */
public class FileBean {

    private int code;
    private String message;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
