package lmy.com.utilslib.bean.LunTan;

/**
 * Missing from the first commit; written from its callers.
 * Answer of sendComment; the caller reads nothing from it and reloads the comments.
 */
public class FaBiaoPingLunBean {

    public static class ContentBean {
    }
}
