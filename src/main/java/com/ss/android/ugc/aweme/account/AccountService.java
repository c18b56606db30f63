package com.ss.android.ugc.aweme.account;

import android.app.Activity;

import com.bytedance.sdk.account.api.AccountApi;

/**
 * The signed-in account as the app's pages ask of it, kept by the sign-in SDK (a stand-in here:
 * a sign-in completes at once with a local user).
 */
public final class AccountService {
    private static final UserService USER_SERVICE = new UserService();

    private AccountService() {
    }

    public static UserService getUserService() {
        return USER_SERVICE;
    }

    /** The current user: signed in once the sign-in SDK has a user. */
    public static final class UserService {
        public boolean isLogin() {
            return AccountApi.getUserId() != null;
        }

        public boolean isLoggedIn() {
            return isLogin();
        }

        /** The signed-in user's id; empty while nobody is signed in. */
        public String getUserId() {
            String userId = AccountApi.getUserId();
            return userId == null ? "" : userId;
        }

        /** Asks the sign-in service to log in; onLoggedIn runs once it has. */
        public void login(Runnable onLoggedIn) {
            AccountApi.login(onLoggedIn);
        }

        /** Asks the user to sign in from activity (enterMethod: where from); the callback hears the success. */
        public void showLogin(Activity activity, String enterMethod,
                com.ss.android.ugc.aweme.port.in.AccountService.LoginCallback callback) {
            AccountApi.login(activity, userId -> callback.success());
        }

        /** Runs action once signed in: at once when signed in, else after a sign-in from activity. */
        public void runSignedIn(Activity activity, String enterMethod, Runnable action) {
            if (isLogin()) {
                action.run();
            } else {
                AccountApi.login(activity, userId -> action.run());
            }
        }
    }
}
