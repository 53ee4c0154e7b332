/*
 * Event object carrying a position and a count string. The constructor takes num first and
 * position second, the reverse of the field order.
 */
package lmy.com.utilslib.bean;

public class PingLunEventBus {

    public int position;
    public String num;

    public PingLunEventBus(String num, int position) {
        this.num = num;
        this.position = position;
    }
}
