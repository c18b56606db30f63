// Stand-in for the com.bytedance.sdk.account sign-in SDK: nobody is signed in until the code asks
// it to log in (login), which completes at once with a local user and calls back; logout ends that
// session. The account info call answers the signed-in user, else the "not signed in" error.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.callback.info.AccountInfoCallback;
import com.bytedance.sdk.account.api.response.info.AccountInfoResponse;

public class AccountApi {
    public static final int ERROR_NOT_SIGNED_IN = 4;
    /** The id of the local user that login signs in. */
    public static final String LOCAL_USER_ID = "local_user";
    private static volatile String userId;

    /** Signs the local user in, then runs onLoggedIn. */
    public static void login(Runnable onLoggedIn) {
        userId = LOCAL_USER_ID;
        onLoggedIn.run();
    }

    public static void logout() {
        userId = null;
    }

    /** The signed-in user's id, null while nobody is signed in. */
    public static String getUserId() {
        return userId;
    }

    public void getAccountInfo(AccountInfoCallback callback) {
        if (userId != null) {
            callback.onSuccess(new AccountInfoResponse(true, 0, ""));
        } else {
            callback.onError(new AccountInfoResponse(false, ERROR_NOT_SIGNED_IN, "not signed in"), ERROR_NOT_SIGNED_IN);
        }
    }
}
