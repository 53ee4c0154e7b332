/*
 * Holds profile strings such as interest, signature, tall and weight, plus a nested title object
 * carrying only an int id.
 */
package lmy.com.utilslib.bean.login.login;

public class PostSaveFriend {
    public String id;
    public String interest;
    public String personality;
    public String signature;
    public String tall;
    public TitleBean title;
    public String weight;

    public static class TitleBean {
        public int id;
    }
}
