/*
 * Holds a single url string, which is null until assigned.
 */
package lmy.com.utilslib.web.js.bean;

public class H5OpenBean {

    /**
     * url : http://****
     */

    public String url;
}
