// Stand-in for the com.bytedance.sdk.account sign-in SDK: there is no account server here. A
// sign-in (login) completes at once with a local user, whose id is made on this device and kept in
// the app's own preferences ("account_sdk"), so it stays signed in while the app's data lasts. The
// account info call answers the "not signed in" error (it is given no app to read the user from).
package com.bytedance.sdk.account.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.account.api.callback.LoginCallback;
import com.bytedance.sdk.account.api.callback.info.AccountInfoCallback;
import com.bytedance.sdk.account.api.response.info.AccountInfoResponse;

import java.util.UUID;

public class AccountApi {
    public static final int ERROR_NOT_SIGNED_IN = 4;
    private static final String PREFERENCES = "account_sdk";
    private static final String KEY_USER_ID = "user_id";

    public void getAccountInfo(AccountInfoCallback callback) {
        callback.onError(new AccountInfoResponse(false, ERROR_NOT_SIGNED_IN, "not signed in"), ERROR_NOT_SIGNED_IN);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Signs the local user in (made on the first sign-in) and tells the callback its id. */
    public static void login(Context context, LoginCallback callback) {
        SharedPreferences preferences = preferences(context);
        String userId = preferences.getString(KEY_USER_ID, null);
        if (userId == null) {
            userId = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
            preferences.edit().putString(KEY_USER_ID, userId).apply();
        }
        if (callback != null) {
            callback.onSuccess(userId);
        }
    }

    /** The signed-in user's id, or null while nobody is signed in. */
    public static String getSignedInUserId(Context context) {
        return preferences(context).getString(KEY_USER_ID, null);
    }
}
