/*
 * A plain holder that pairs a value of any type with the sort letters used to group, sort and
 * title it. Both fields start null and are set without checks.
 */
package com.alneto.motwonhomeyh.view.azlist;

/**
 * 带排序字母的列表项
 */
public class AZItemEntity<T> {
    private T value;
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
