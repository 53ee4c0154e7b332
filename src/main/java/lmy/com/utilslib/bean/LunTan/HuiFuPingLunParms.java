/*
 * Same five public String fields as FaBiaoPingLunParms, plus a toString that prints them all on
 * one line.
 */
package lmy.com.utilslib.bean.LunTan;

public class HuiFuPingLunParms {
    public String accountId;
    public String content;
    public String targetAppCategory;
    public String targetId;
    public String replyAccountId;

    /**
     * Each value sits inside single quotes, so a null field prints as accountId='null' rather than
     * being left out.
     */
    @Override
    public String toString() {
        return "HuiFuPingLunParms{" +
                "accountId='" + accountId + '\'' +
                ", content='" + content + '\'' +
                ", targetAppCategory='" + targetAppCategory + '\'' +
                ", targetId='" + targetId + '\'' +
                ", replyAccountId='" + replyAccountId + '\'' +
                '}';
    }
}
