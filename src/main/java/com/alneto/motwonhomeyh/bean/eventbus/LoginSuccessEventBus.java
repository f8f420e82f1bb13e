/*
 * Event holding a single success flag, which stays false until setSucess is called.
 */
package com.alneto.motwonhomeyh.bean.eventbus;

/**
 * 登录成功
 */
public class LoginSuccessEventBus {

    private boolean sucess;

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
