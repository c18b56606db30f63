package com.ss.android.ugc.aweme.openplatform.event;

/**
 * The outcome of a recording that an outside app asked for: whether it went through, and if not,
 * the error code and message.
 */
public class OpenPlatformEvent {
    public final boolean success;
    public final int errorCode;
    public final String errorMsg;

    public OpenPlatformEvent(boolean success, int errorCode, String errorMsg) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
