/*
 * Holds a response whose content carries two version strings; nothing here compares them.
 */
package lmy.com.utilslib.bean;

public class H5VersionBean {

    public int code;
    public ContentBean content;
    public String msg;

    public static class ContentBean {

        public String h5Version;
        public String inlineVersion;
    }
}
