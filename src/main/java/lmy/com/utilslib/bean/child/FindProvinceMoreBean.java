package lmy.com.utilslib.bean.child;

/**
 * Missing from the first commit; written from its callers.
 * One province in the region pickers: its id and name.
 */
public class FindProvinceMoreBean {

    public String id;
    public String name;

    public String getName() {
        return name;
    }
}
