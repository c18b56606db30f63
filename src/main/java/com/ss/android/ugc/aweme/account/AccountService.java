package com.ss.android.ugc.aweme.account;

import com.bytedance.sdk.account.api.AccountApi;

/**
 * The signed-in account as the app's pages ask of it, kept by the sign-in service (a stand-in
 * here: nobody is signed in until a page asks it to log in, which signs a local user in).
 */
public final class AccountService {
    private static final UserService USER_SERVICE = new UserService();

    private AccountService() {
    }

    public static UserService getUserService() {
        return USER_SERVICE;
    }

    /** The current user, as the sign-in service has it. */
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
    }
}
