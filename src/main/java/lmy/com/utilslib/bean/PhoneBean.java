/*
 * Wraps one public phone string, which stays null until it is assigned; there are no methods or
 * checks.
 */
package lmy.com.utilslib.bean;

public class PhoneBean {
      public   String phone;
}
