package com.ss.android.ugc.aweme.utils;

import com.ss.android.ugc.aweme.profile.model.User;

/** The text that lists show for things. */
public final class TextFormatUtils {
    private TextFormatUtils() {
    }

    /** A user's name as a row shows it: the nickname, or nothing. */
    public static String formatText(User user) {
        return user == null || user.getNickname() == null ? "" : user.getNickname();
    }
}
