package lmy.com.utilslib.listener.pay;

import android.text.TextUtils;

/**
 * Missing from the first commit; written from its caller (PublicZhiPay).
 * The Alipay SDK's pay result string, in the form "resultStatus={9000};memo={...};result={...}",
 * split into the two parts PublicZhiPay reads (other keys are skipped). A key that is absent, or
 * an empty or null string, leaves that part null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        int pos = 0;
        while (pos < rawResult.length()) {
            int open = rawResult.indexOf("={", pos);
            if (open < 0) {
                break;
            }
            String key = rawResult.substring(pos, open).trim();
            int valueStart = open + 2;
            // A value ends at "};" (the next pair follows), or at the last "}" for the final pair;
            // braces inside a value, such as the JSON of result, stay part of it.
            int end = rawResult.indexOf("};", valueStart);
            int next;
            if (end < 0) {
                end = rawResult.lastIndexOf('}');
                if (end < valueStart) {
                    end = rawResult.length();
                }
                next = rawResult.length();
            } else {
                next = end + 2;
            }
            String value = rawResult.substring(valueStart, end);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
            pos = next;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
