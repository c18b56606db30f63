package com.ss.android.ugc.aweme.framework.services;

import com.ss.android.ugc.aweme.account.model.IAccountUser;

/** The signed-in user as the host's pages ask of it. */
public interface IUserService {
    /** The signed-in user, or null while nobody is signed in. */
    IAccountUser getCurrentUser();
}
