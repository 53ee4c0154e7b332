package lmy.com.utilslib.bean.msg;

/**
 * Missing from the first commit; written from its caller (SystemMessageAdapter).
 * One system message in the message search results; the list shows its title.
 */
public class SystemItemBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
