/*
 * Carries one flag telling whether a WeChat payment succeeded, posted through RxBus.
 */
package lmy.com.utilslib.listener.pay;

/**
 * 类的介绍：微信wxapi - rxbus发出去的东西
 */
public class RxBusWxPay {

    public boolean isPaySuccess;

    public RxBusWxPay(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }
}
