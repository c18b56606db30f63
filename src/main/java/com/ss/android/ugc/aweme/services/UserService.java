package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.account.model.IAccountUser;
import com.ss.android.ugc.aweme.framework.services.IUserService;

/**
 * Hands out the user service. Sign-in is a stand-in here (see account.AccountService): nobody is
 * signed in, so there is no current user.
 */
public final class UserService implements IUserService {
    private static final UserService INSTANCE = new UserService();

    private UserService() {
    }

    /** The user service; the flag (load the account plug-in if missing) changes nothing here. */
    public static Object createIUserServicebyMonsterPlugin(boolean loadPlugin) {
        return INSTANCE;
    }

    @Override
    public IAccountUser getCurrentUser() {
        return null;
    }
}
