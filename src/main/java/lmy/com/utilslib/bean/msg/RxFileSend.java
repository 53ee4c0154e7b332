/*
 * Carries a target id, picture path, content and description, plus a nested card with name, title,
 * company, gender, age, account id and avatar; the card may be null.
 */
package lmy.com.utilslib.bean.msg;

public class RxFileSend {
    public int targetId;
    public String picPath;
    public String content;
    public String description;
    public CardPmBean cardPmBean;

    public static class CardPmBean {
        public String cardName;
        public String cardTitle;
        public String cardCompany;
        public int cardGender;
        public int cardAge;
        public int cardAccountId;
        public String cardAvatar;
    }
}
