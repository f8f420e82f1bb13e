/*
 * Read-only balance bill entry whose business name, amount and date are each kept as a string with
 * no parsing.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 余额账单
 */
public class PayBillBean {

    private String bizName;
    private String amount;
    private String date;

    public String getBizName() {
        return bizName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
