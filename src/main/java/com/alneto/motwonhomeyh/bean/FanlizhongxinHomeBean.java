/*
 * Plain holder for two amounts kept as strings and a user count kept as an int. Nothing is parsed
 * or validated, so each amount keeps whatever text form it was set with.
 */
package com.alneto.motwonhomeyh.bean;

public class FanlizhongxinHomeBean {

    private String amountAll;
    private String amountYesterday;
    private int userNumber;

    public String getAmountAll() {
        return amountAll;
    }

    public void setAmountAll(String amountAll) {
        this.amountAll = amountAll;
    }

    public String getAmountYesterday() {
        return amountYesterday;
    }

    public void setAmountYesterday(String amountYesterday) {
        this.amountYesterday = amountYesterday;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }
}
