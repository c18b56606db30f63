package com.ss.android.ugc.aweme.base.api.exceptions.server;

/**
 * An error that the server answered with: its error code, its message and the response it came in.
 */
public class ApiServerException extends Exception {
    private final int errorCode;
    private String errorMsg;
    private Object rawResponse;

    public ApiServerException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ApiServerException setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    @Override
    public String getMessage() {
        return errorMsg;
    }

    public Object getRawResponse() {
        return rawResponse;
    }
}
