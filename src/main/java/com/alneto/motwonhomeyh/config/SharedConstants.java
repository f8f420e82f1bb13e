/*
 * Holds string constants used as key and name values, so code that shares them avoids repeating
 * the literals. Several values differ from their constant names; for example, sharersinfor holds a
 * different text.
 */
package com.alneto.motwonhomeyh.config;

public class SharedConstants {

    public static final String rongcloudToken="rongcloudToken";

    public static final String UID = "UID";
    public static final String TOKEN = "TOKEN";
    public static final String CITY = "CITY";
    public static  final  String SELECT_CITY="SELECT_CITY";
    public static  final  String LOGINFLAG="LOGINFLAG";
    public static  final  String XIEYIFLAG="XIEYIFLAG";
    public static final String sharersinfor="sthomeyh";
    /**
     * The value of id ends with a space, so it does not match the plain text id.
     */
    public static final String id="id ";
    public static final String nikename="nikename";
    public static final String address="address";
    public static final String photo="photo";
    public static final String mobile="mobile";
    public static final String createDate="createDate";
    public static final String lnglat="lnglat";
    public static final String FIRST_LOGIN="FIRST_LOGIN";
}
