package lmy.com.utilslib.web.js.bean;

/**
 * 选择城市
 * <p>
 * "cityNames": "杭州市",
 * "districtId": null,
 * "cityIds": "1"
 */
public class H5CityLocationBean {

    /**
     * City ids stay a string, so one value can carry whatever list the page sends.
     */
    public String cityIds;

    public String cityNames;

    public String districtId;

}
