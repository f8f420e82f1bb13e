/*
 * Holds a single selection flag that starts false and changes only through setSelectedFlag.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 用于充值余额的 Bean
 *
 */
public class BalanceRechargeBean {
    private boolean selectedFlag;//是否为选中的（默认为false）

    public boolean isSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }
}
