/*
 * Supplies a dialog state listener for a recording activity and an icon, either as a Drawable or
 * as a resource id.
 */
package com.ss.android.ugc.aweme.port.in;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.tools.view.a.DialogStateListener;

public interface RecordingService {
    DialogStateListener createDialog(Activity recordingActivity);

    Drawable getIcon(Context context);

    int getIconRes();
}
