/*
 * Five public String fields, with pageNo and pageSize held as text rather than numbers.
 */
package lmy.com.utilslib.bean.LunTan;

public class PingLunWaiCengParms {
    public String accountId;
    public String pageNo;
    public String pageSize;
    public String targetAppCategory;
    public String targetId;
}
