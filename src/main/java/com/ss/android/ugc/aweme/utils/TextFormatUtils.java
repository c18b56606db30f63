package com.ss.android.ugc.aweme.utils;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * The text that lists show for a user: the nickname, or empty when the user or the name is missing.
 */
public final class TextFormatUtils {
    private TextFormatUtils() {
    }

    public static String formatText(User user) {
        return user == null || user.getNickname() == null ? "" : user.getNickname();
    }
}
