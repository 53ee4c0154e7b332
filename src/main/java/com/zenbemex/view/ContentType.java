/*
 * Shared static fields that are not final: a move (1) or click (-1) request flag and two map keys.
 */
package com.zenbemex.view;

public class ContentType {
    //移动请求数据
    public static int GLISSAD = 1;
    public static int CLICK = -1;

    public static String ITEMMAP = "item";
    public static String PARENTMAP = "parent";

}
