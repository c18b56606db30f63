// Stand-in for the com.bytedance.sdk.account sign-in SDK: told once a sign-in has completed.
package com.bytedance.sdk.account.api.callback;

public interface LoginCallback {
    void onSuccess(String userId);
}
