/*
 * Carries a single public content string, null until assigned.
 */
package lmy.com.utilslib.bean;

public class CopyBean {

    public String content;
}
