/*
 * Event carrying one success flag, which stays false until setSucess is called.
 */
package com.alneto.motwonhomeyh.bean.eventbus;

/**
 * 地址保存成功
 */
public class AddAddressSuccessEventBus {

    private boolean sucess;

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
