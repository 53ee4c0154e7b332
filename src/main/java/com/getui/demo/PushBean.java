package com.getui.demo;

/**
 * Missing from the first commit; written from MyMainActivity. A push payload (JSON), read from the
 * main screen's "stringType" extra.
 */
public class PushBean {
    /**
     * The page to open, a jrfw:// link (e.g. "jrfw://report?id=12").
     */
    public String url;
}
