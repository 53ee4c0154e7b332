package lmy.com.utilslib.bean.child;

/**
 * Missing from the first commit; written from its callers.
 * One city of a province in the region pickers: its id and name.
 */
public class FindCityMoreBean {

    public String id;
    public String name;

    public String getName() {
        return name;
    }
}
