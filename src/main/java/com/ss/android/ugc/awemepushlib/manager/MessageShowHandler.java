package com.ss.android.ugc.awemepushlib.manager;

import android.content.Context;

/**
 * Keeps the list of push notifications shown, which SaveNotifyListTask hands it as one string, in
 * the app's preferences; InstanceHolder holds the one instance.
 */
public class MessageShowHandler {
    static final String PREFS_NAME = "push_message_show";
    static final String KEY_NOTIFY_LIST = "notify_list";

    public static void saveNotifyList(Context context, String notifyList) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_NOTIFY_LIST, notifyList).apply();
    }
}
