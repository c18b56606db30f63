/*
 * Stateless singleton Runnable that asks AppContextHolder.provider to close recording. It does
 * nothing if either PatchProxy check reports isSupported: first the one for this runnable, then a
 * static one on VideoRecordPermissionActivity.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;

public final class ImmediateCloseRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared instance; the private constructor leaves this as the only one.
     */
    static final Runnable INSTANCE = new ImmediateCloseRunnable();

    private ImmediateCloseRunnable() {
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 181764).isSupported) {
            if (!PatchProxy.proxy(new Object[0], null, VideoRecordPermissionActivity.patchRedirect, true, 181795).isSupported) {
                AppContextHolder.provider.closeRecord();
            }
        }
    }
}
