/*
 * Request parameter holder with public fields only. Paging values are strings, and isRent is a
 * boolean that defaults to false.
 */
package lmy.com.utilslib.bean;

public class OldHouseParms {

    public String loginToken;
    public String content;//数据都是同一个key
    public String type;
    public String pageNo;
    public String pageSize;
    public String id;
    public boolean isRent;

}
