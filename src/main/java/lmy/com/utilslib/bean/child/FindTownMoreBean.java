package lmy.com.utilslib.bean.child;

/**
 * Missing from the first commit; written from its callers.
 * One town (street) of a county in the region pickers: its id and name.
 */
public class FindTownMoreBean {

    public String id;
    public String name;

    public String getName() {
        return name;
    }
}
