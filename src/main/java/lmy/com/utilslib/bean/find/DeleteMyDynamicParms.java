/*
 * Holds the account, login token, media id and dynamic type of one dynamic entry, and renders all
 * four fields as one readable string.
 */
package lmy.com.utilslib.bean.find;

public class DeleteMyDynamicParms {
    /**
     * accountId : 123
     * dynamicType : 1
     * loginToken : 1
     * mediaId : 123
     */

    public String accountId;
    public int dynamicType;
    public String loginToken;
    public int mediaId;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not; a null string prints as
        // null.
        return "DeleteMyDynamicParms{" +
                "accountId='" + accountId + '\'' +
                ", dynamicType=" + dynamicType +
                ", loginToken='" + loginToken + '\'' +
                ", mediaId=" + mediaId +
                '}';
    }
}
