/*
 * Empty class with no fields or methods; it carries only its type.
 */
package lmy.com.utilslib.bean.wallet;

public class PwdBean {
}
