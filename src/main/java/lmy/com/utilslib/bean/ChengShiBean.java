/*
 * Public-field holder for a response whose content is a single ContentBean with id, parent id,
 * level, name, coordinates, sort order and flags.
 */
package lmy.com.utilslib.bean;

public class ChengShiBean {

    public int code;
    public ContentBean content;
    public String msg;

    public static class ContentBean {

        public int id;
        public int level;
        public String name;
        public int parentId;
        public Object pinyin;
        public double latitude;
        public double longitude;
        public String shortname;
        public int sort;
        public boolean isDelete;
        public boolean isShow;
    }
}
