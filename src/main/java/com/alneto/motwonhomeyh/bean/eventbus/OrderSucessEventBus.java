/*
 * Event holding only a success flag, which stays false until set.
 */
package com.alneto.motwonhomeyh.bean.eventbus;

/**
 * 订单状态变化
 */
public class OrderSucessEventBus {

    private boolean sucess;

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
