package lmy.com.utilslib.bean.child;

/**
 * Missing from the first commit; written from its callers.
 * Report reasons offered by getJUbaoListL.
 */
public class JuBaoBean {

    public static class ContentBean {

        private int informType;
        private String desc;

        public int getInformType() {
            return informType;
        }

        public String getDesc() {
            return desc;
        }
    }
}
