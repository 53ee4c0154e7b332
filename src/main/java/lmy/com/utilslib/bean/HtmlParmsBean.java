package lmy.com.utilslib.bean;

/**
 * Missing from the first commit; written from its callers.
 * Request body of getHtmlContent: the news id, the reader's account id and the app code.
 */
public class HtmlParmsBean {

    private String id;
    private String accountId;
    private String app;

    public void setId(String id) {
        this.id = id;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
