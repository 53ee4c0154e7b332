package lmy.com.utilslib.bean;

/**
 * Missing from the first commit; written from its callers.
 * One tag of a tag list (feedback types from getBaseListL, or a status tab built locally).
 */
public class BaseListBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
