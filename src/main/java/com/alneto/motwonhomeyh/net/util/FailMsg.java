package com.alneto.motwonhomeyh.net.util;

import android.content.Context;
import android.widget.Toast;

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
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
