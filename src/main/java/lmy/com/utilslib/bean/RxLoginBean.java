/*
 * Event object holding one public int content, set by its only constructor, so the class has no
 * no-argument constructor.
 */
package lmy.com.utilslib.bean;

public class RxLoginBean {

    public int content;

    public RxLoginBean(int content) {
        this.content = content;
    }
}
