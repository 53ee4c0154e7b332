// Stand-in for Alipay SDK's PayTask: no payment can be made here, so pay() answers "not paid"
// (resultStatus 6001, as when the user leaves the payment). Only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String NOT_PAID = "resultStatus={6001};memo={Not paid: Alipay is not available here};result={}";
    private static volatile String testAnswer;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        String answer = testAnswer;
        return answer != null ? answer : NOT_PAID;
    }

    /** FOR TESTS ONLY: the answer every later pay() returns; null restores "not paid". */
    public static void setAnswerForTest(String answer) {
        testAnswer = answer;
    }
}
