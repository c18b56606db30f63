/*
 * A Runnable that calls onPostedRun on the controller given at construction, unless its redirect
 * check reports the call as handled.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VEVideoEditRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The controller stays reachable for as long as this runnable is referenced.
     */
    private final VEVideoEditController controller;

    VEVideoEditRunnable(VEVideoEditController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 174101).isSupported) {
            return;
        }
        this.controller.onPostedRun();
    }
}
