/*
 * Holds the fixed id, label and click listener of one option in PromptDialog, plus a text colour
 * that can be changed. PromptDialog reads these to build its rows and hands the same object back
 * to the listener.
 */
package com.alneto.motwonhomeyh.view;

import android.graphics.Color;

import com.alneto.motwonhomeyh.interfaze.PromptButtonListener;

/**
 * PromptDialog 中的一个按钮
 */
public class PromptButton {
    private final int id;
    private final String text;
    private final PromptButtonListener listener;
    /**
     * Defaults to dark grey. The colour is read when the row is built, so set it before
     * showAlertSheet.
     */
    private int textColor = Color.parseColor("#333333");

    public PromptButton(int id, String text, PromptButtonListener listener) {
        this.id = id;
        this.text = text;
        this.listener = listener;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public PromptButtonListener getListener() {
        return listener;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
