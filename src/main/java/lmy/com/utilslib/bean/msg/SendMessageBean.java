/*
 * Fields of one chat message: target type and id, picture path, text, and the account and chat
 * ids.
 */
package lmy.com.utilslib.bean.msg;

public class SendMessageBean {
    public int targetType;
    public int targetId;
    public String picPath;
    public String content;
    public String description;

    public int accountId;
    public int otherAccountId;
    public int chatId;
}
