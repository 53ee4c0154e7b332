package lmy.com.utilslib.bean;

/**
 * Missing from the first commit; written from its callers.
 * One second-hand house in the broker's list (getSecondHouseList).
 */
public class SecondHouseListBean {

    private Integer id;
    private String name;
    private String address;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
