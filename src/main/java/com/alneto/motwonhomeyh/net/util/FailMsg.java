package com.alneto.motwonhomeyh.net.util;

import android.content.Context;

import com.alneto.motwonhomeyh.utils.MyToast;

/**
 * Decides whether a reply succeeded; on any other code it shows the reply's message.
 */
public class FailMsg {

    public static final int SUCCESS = 200;

    public static boolean showMsg(Context context, int code, String message) {
        if (code == SUCCESS) {
            return true;
        }
        if (context != null && message != null && !message.isEmpty()) {
            MyToast.s(context, message);
        }
        return false;
    }
}
