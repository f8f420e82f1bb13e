/*
 * Read-only earnings log entry whose type, amount and creation date are all strings, so type codes
 * are matched as text.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 收益明细：REGISTER / WITHDRAW
 */
public class PayShowLogBean {

    private String type;
    private String amount;
    private String createDate;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }
}
