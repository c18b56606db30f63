// Stand-in for the com.bytedance.sdk.account sign-in SDK: nobody is signed in here, so the account
// info call always answers the "not signed in" error.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.callback.info.AccountInfoCallback;
import com.bytedance.sdk.account.api.response.info.AccountInfoResponse;

public class AccountApi {
    public static final int ERROR_NOT_SIGNED_IN = 4;

    public void getAccountInfo(AccountInfoCallback callback) {
        callback.onError(new AccountInfoResponse(false, ERROR_NOT_SIGNED_IN, "not signed in"), ERROR_NOT_SIGNED_IN);
    }
}
