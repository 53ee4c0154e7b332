/*
 * Plain holder of public fields describing one event: ids, type, name, page.
 */
package lmy.com.utilslib.web.ui;

public class H5EventBean {
    public int id;
    public int relaseId;
    public int type;
    public String name;
    public String page;
    public String event;
}
