// Stand-in for the com.bytedance.sdk.account sign-in SDK: the answer to an account-info call.
package com.bytedance.sdk.account.api.response.info;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class AccountInfoResponse extends BaseApiResponse {
    public AccountInfoResponse(boolean success, int error, String errorMsg) {
        super(success, error, errorMsg);
    }
}
