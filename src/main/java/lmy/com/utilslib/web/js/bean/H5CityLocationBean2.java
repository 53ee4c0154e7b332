package lmy.com.utilslib.web.js.bean;

/**
 * 选择城市
 * <p>
 * "districtId": null,
 * "cityIds": "1"
 */
public class H5CityLocationBean2 {

    /**
     * Same payload as H5CityLocationBean minus the city names.
     */
    public String cityIds;

    public String districtId;

}
