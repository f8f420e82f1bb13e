/*
 * Asks ActivityManager whether a named process is running and whether a named Activity is on top
 * of the front task.
 */
package com.alneto.motwonhomeyh.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用运行状态
 */
public class SystemUtil {

    /**
     * packageName 的进程是否在运行
     */
    public static boolean isAppAlive(Context context, String packageName) {
        // Compares process names, which match the package name only for an app's default process;
        // a null process list counts as not alive.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * className 的 Activity 是否在最前面
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is fetched; a null or empty list, or a task with no top activity,
        // all give false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }
}
