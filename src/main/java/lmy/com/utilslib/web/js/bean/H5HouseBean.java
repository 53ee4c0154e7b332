/*
 * Holds one nullable building group id read from a page.
 */
package lmy.com.utilslib.web.js.bean;

public class H5HouseBean {

    /**
     * 楼盘id
     */
    public Integer buildingGroupId;

}
