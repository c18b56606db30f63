// Stand-in for the com.bytedance.sdk.account sign-in SDK: the result of an account-info call.
package com.bytedance.sdk.account.api.callback.info;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public abstract class AccountInfoCallback {
    public abstract void onSuccess(BaseApiResponse response);

    public abstract void onError(BaseApiResponse response, int errorCode);
}
