/*
 * Request parameter holder with public string fields only, so coordinates and paging values are
 * passed as text and are null until they are set.
 */
package lmy.com.utilslib.bean;

public class XInFangParms {
    public String loginToken;
    public String accountId;
    public String lat;
    public String lng;
    public String content;//数据都是同一个key
    public String app;
    public String pageNo;
    public String pageSize;
}
