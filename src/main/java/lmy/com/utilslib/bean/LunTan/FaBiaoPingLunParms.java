/*
 * Five public String fields with no methods, set and read directly by callers.
 */
package lmy.com.utilslib.bean.LunTan;

public class
FaBiaoPingLunParms {
    public String accountId;
    public String content;
    public String targetAppCategory;
    public String targetId;
    public String replyAccountId;
}
