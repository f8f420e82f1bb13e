/*
 * Date and duration formatting helpers using Locale.CHINA and the device's default time zone. A
 * new SimpleDateFormat is created on each call because that class is not thread-safe to share.
 */
package com.alneto.motwonhomeyh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd" 转成 "MM月dd日"，格式不符时原样返回
     */
    public static String StringToDate(String date) {
        try {
            // parse reads only from the start of the string. Text after a valid date, such as a
            // time, is ignored rather than rejected.
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(d);
        } catch (ParseException e) {
            // Text that does not start with a yyyy-MM-dd date comes back unchanged.
            return date;
        }
    }

    /**
     * 毫秒时间戳 转 yyyy-MM-dd
     */
    public static String getDateToString(long milSecond) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(milSecond));
    }

    /**
     * 毫秒时间戳 转 yyyy-MM-dd HH:mm
     */
    public static String getDateToString2(long milSecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(milSecond));
    }

    /**
     * 剩余毫秒数 转 mm分ss秒
     */
    public static String getMinuteString(long milSecond) {
        long seconds = milSecond / 1000;
        // Example: 125000 ms gives 125 s, which prints as "02分05秒". Minutes are not capped, so 100
        // or more print with three digits.
        return String.format(Locale.CHINA, "%02d分%02d秒", seconds / 60, seconds % 60);
    }

    /**
     * Date 转 yyyy-MM-dd
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
