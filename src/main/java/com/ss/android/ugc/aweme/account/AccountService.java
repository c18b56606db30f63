package com.ss.android.ugc.aweme.account;

/**
 * The signed-in account as the app's pages ask of it. Sign-in is a stand-in here (no account
 * service in this app): nobody is signed in.
 */
public final class AccountService {
    private static final UserService USER_SERVICE = new UserService();

    private AccountService() {
    }

    public static UserService getUserService() {
        return USER_SERVICE;
    }

    /** The current user: none, so no id and not logged in. */
    public static final class UserService {
        public boolean isLogin() {
            return false;
        }

        public boolean isLoggedIn() {
            return isLogin();
        }

        /** The signed-in user's id; empty while nobody is signed in. */
        public String getUserId() {
            return "";
        }
    }
}
