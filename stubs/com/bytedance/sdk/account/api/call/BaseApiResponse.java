// Stand-in for the com.bytedance.sdk.account sign-in SDK: the answer of an account call.
package com.bytedance.sdk.account.api.call;

public class BaseApiResponse {
    public final boolean success;
    public final int error;
    public final String errorMsg;

    public BaseApiResponse(boolean success, int error, String errorMsg) {
        this.success = success;
        this.error = error;
        this.errorMsg = errorMsg;
    }
}
