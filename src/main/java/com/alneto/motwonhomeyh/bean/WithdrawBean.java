/*
 * Holds two double amounts, invalid and valid, with no total or check between them; both default
 * to 0.0.
 */
package com.alneto.motwonhomeyh.bean;

public class WithdrawBean {

    private double invalid;
    private double valid;

    public double getInvalid() {
        return invalid;
    }

    public void setInvalid(double invalid) {
        this.invalid = invalid;
    }

    public double getValid() {
        return valid;
    }

    public void setValid(double valid) {
        this.valid = valid;
    }
}
