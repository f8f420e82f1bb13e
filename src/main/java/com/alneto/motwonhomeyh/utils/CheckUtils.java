package com.alneto.motwonhomeyh.utils;

/**
 * 字符串校验
 */
public class CheckUtils {

    /**
     * 不为 null、不为空白、也不是文字 "null" 时返回 true
     */
    public static boolean checkStringNoNull(String str) {
        return str != null && str.trim().length() > 0 && !"null".equals(str);
    }
}
