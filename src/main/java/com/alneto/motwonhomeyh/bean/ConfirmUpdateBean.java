/*
 * Write-only pair of goods id and integer quantity for an order; nothing here reads it back.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 商城下单明细：商品id、数量
 */
public class ConfirmUpdateBean {

    private String goodsId;
    private int number;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
