/*
 * Carries the account, paging and target fields of a reply query as strings; toString prints every
 * field so LunTanNeiCengActivity can log the request before sending it.
 */
package lmy.com.utilslib.luntan;

public class ChaXunPingLunHuiFuParms {

    public String accountId;
    public String pageNo;
    public String pageSize;
    public String targetAppCategory;
    public String targetId;

    @Override
    public String toString() {
        return "ChaXunPingLunHuiFuParms{" +
                "accountId='" + accountId + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", targetAppCategory='" + targetAppCategory + '\'' +
                ", targetId='" + targetId + '\'' +
                '}';
    }
}
