/*
 * Carries one force flag; the primitive field defaults to false.
 */
package lmy.com.utilslib.web.js.bean;

public class H5LoginBean {
    public boolean force;
}
