/*
 * Carries an integer status code alongside the exception message. The code can be replaced after
 * construction.
 */
package com.ss.android.ugc.effectmanager.common.exception;

public final class StatusCodeException extends Exception {
    /**
     * Holds the status code, which setStatusCode can overwrite after construction.
     */
    private int mStatusCode;
    public StatusCodeException(int statusCode, String statusMessage){
        super(statusMessage);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }
}
