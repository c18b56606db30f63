package com.ss.android.ugc.aweme.shortvideo;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Reads facts about a user.
 */
public final class UserUtils {
    private UserUtils() {
    }

    /** The user's id. */
    public static String getUserId(User user) {
        return user.getUid();
    }
}
