/*
 * Holds paging request values, all kept as strings, including pageNo and pageSize.
 */
package lmy.com.utilslib.bean;

public class FindParms {

    public String loginToken;
    public String appType;
    public String accountId;
    public String pageNo;
    public String pageSize;
}
