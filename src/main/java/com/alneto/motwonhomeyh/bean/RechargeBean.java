/*
 * One recharge package with whole-number amounts and a selection flag, the only mutable field.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 充值套餐：充 amount 送 presentAmount
 */
public class RechargeBean {

    private String id;
    private int amount;
    private int presentAmount;
    /**
     * Set through setSelectedFlag; this object does not clear the flag on other packages.
     */
    private boolean selectedFlag;

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getPresentAmount() {
        return presentAmount;
    }

    public boolean isSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }
}
