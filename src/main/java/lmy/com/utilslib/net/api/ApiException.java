/*
 * Runtime exception carrying an API error code and message; getMessage returns the message,
 * getLocalizedMessage the code.
 */
package lmy.com.utilslib.net.api;

/**
 * 标准api异常处理
 */
public class ApiException extends RuntimeException {

    private String codes;
    private String messages;

    private ApiException(String message) {
        super(message);
    }

    /**
     * Code 500 is stored as "500".
     */
    public ApiException(int i, String messages) {
        codes = String.valueOf(i);
        this.messages = messages;
    }


    @Override
    public String getMessage() {
        return messages;
    }

    @Override
    public String getLocalizedMessage() {
        return codes;
    }
}
