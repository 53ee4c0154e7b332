/*
 * Holds shared string keys: one group names customer attribute categories, the other names the
 * three address kinds (home, work, census) used when adding addresses.
 */
package com.vallerex.network.child.code;

public class ClientPersonCode {
    //客户属性pos
    public static final String INDUSTRY = "industry";
    public static final String POSITON = "positon";
    public static final String LEVEL = "level";
    public static final String LOANS = "loans";
    public static final String PROPERTY = "property";
    public static final String BUYREASON = "buyReason";
    //添加地址code
    public static final String HOMEADDRESS = "homeAddress";
    public static final String WORKADDRESS = "workAddress";
    public static final String CENSUSADDRESS = "censusAddress";
}
