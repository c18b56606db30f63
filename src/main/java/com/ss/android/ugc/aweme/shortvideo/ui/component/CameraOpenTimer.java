package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;

/** When the camera's opening began, so the first frame can log how long the open took. */
public final class CameraOpenTimer {
    public static ChangeQuickRedirect patchRedirect;
    public static long openStartTime = System.currentTimeMillis();

    private CameraOpenTimer() {
    }
}
