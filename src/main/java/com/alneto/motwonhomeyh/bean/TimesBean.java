/*
 * Read-only holder for one bookable day: a date string, its week label and the start times offered
 * that day, each returned exactly as stored.
 */
package com.alneto.motwonhomeyh.bean;

import java.util.List;

/**
 * 可预约时间：日期、星期、可选时刻
 */
public class TimesBean {

    private String date;
    private String weekLabel;
    private List<String> startHour;

    public String getDate() {
        return date;
    }

    public String getWeekLabel() {
        return weekLabel;
    }

    public List<String> getStartHour() {
        return startHour;
    }
}
