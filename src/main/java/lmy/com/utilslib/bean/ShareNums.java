/*
 * Wraps a response made of code, msg and a content holding two ints, num and type, which read 0
 * when absent.
 */
package lmy.com.utilslib.bean;

public class ShareNums  {

    public ContentBean content;
    public String msg;
    public int code;

    public static class ContentBean {

        public int num;
        public int type;
    }}
