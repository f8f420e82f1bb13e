/*
 * Write-only holder for one verification string; nothing here reads it back.
 */
package com.alneto.motwonhomeyh.bean;

/**
 * 滑块验证结果，作为 captchaVO 发送
 */
public class CaptchaverificationBean {

    private String captchaVerification;

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }
}
