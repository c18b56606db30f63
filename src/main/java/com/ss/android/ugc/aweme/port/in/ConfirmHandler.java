package com.ss.android.ugc.aweme.port.in;

import android.content.Context;
import android.util.Log;

/**
 * What the host does when the user confirms one of the tools' shared confirm dialogs. No host hands
 * one in here, so the confirmation is written to the app log with the screen it came from.
 */
public class ConfirmHandler {
    static final String TAG = "ConfirmHandler";

    public void handleConfirm(Context context) {
        Log.i(TAG, "confirmed on " + (context == null ? "no screen" : context.getClass().getName()));
    }
}
