/*
 * The fields have no setters and are filled by the JSON converter; data stays an untyped Object
 * for callers to convert.
 */
package com.alneto.motwonhomeyh.net.util;

/**
 * The backend's envelope: {code, message, data}.
 */
public class BaseResponse {

    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
