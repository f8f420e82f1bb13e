/*
 * Read-only result of placing an order: the order id plus two amounts, payAmount and amount, both
 * held as strings.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 下单返回
 */
public class PlaceOrderBean {

    private String id;
    private String payAmount;
    private String amount;

    public String getId() {
        return id;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getAmount() {
        return amount;
    }
}
