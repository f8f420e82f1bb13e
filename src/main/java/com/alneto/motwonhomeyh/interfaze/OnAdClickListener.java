/*
 * Callback with no arguments, run when an ad is clicked.
 */
package com.alneto.motwonhomeyh.interfaze;

public interface OnAdClickListener {
    /**
     * 点击事件
     */
    void onAdClick();

}
