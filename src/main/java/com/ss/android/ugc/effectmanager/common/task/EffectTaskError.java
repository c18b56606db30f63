/*
 * Describes a failed effect task. One constructor takes a code and message and builds an Exception
 * from the message. The other takes an Exception and sets the code to -1. In both, errorDetail is
 * a copy of errorMessage.
 */
package com.ss.android.ugc.effectmanager.common.task;

/**
 * The failure of an effect-platform task: a code, a message for the log and the exception that
 * caused it.
 */
public class EffectTaskError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
    public Exception exception;

    public EffectTaskError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorMessage;
        this.exception = new Exception(errorMessage);
    }

    public EffectTaskError(Exception exception) {
        this.errorCode = -1;
        this.exception = exception;
        // A null exception leaves both the message and the detail null.
        this.errorMessage = exception != null ? exception.getMessage() : null;
        this.errorDetail = this.errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMessage;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        // Prints only the code and message; the detail and exception are left out.
        return "EffectTaskError{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
    }
}
