/*
 * Plain holder of an id, title, content, and a media id with its type.
 */
package lmy.com.utilslib.bean.msg;

public class SubMessageBean {
    public int id;
    public String title;
    public String content;
    public int mediaId;
    public int mediaType;
}
