/*
 * Three public fields: an int code, a String msg and an untyped Object content.
 */
package lmy.com.utilslib.bean;

public class YeZhuBean {
    public int code;
    public String msg;
    public Object content;
}
