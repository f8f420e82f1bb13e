package com.alneto.motwonhomeyh.config;

/**
 * 常量
 */
public class Constants {
    /** 分页每页条数 */
    public static final int SIZE = 10;
}
