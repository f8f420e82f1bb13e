/*
 * Supplies the shared request parameters: each call returns a new, empty raw HashMap and does not
 * read the Context, so callers add every entry themselves.
 */
package com.alneto.motwonhomeyh.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有接口的请求参数
 */
public class Netparameter {


    /**
     * 添加所有请求的 参数
     */
    public static Map initParameter(Context context) {
        Map map = new HashMap();
        return map;
    }

}
