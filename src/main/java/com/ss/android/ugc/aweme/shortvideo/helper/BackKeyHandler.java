/*
 * Adapts a BackPressTarget to the key-event listener interface so that pressing the back key
 * reaches the target's back listener. onKey first lets a Robust hot patch replace this method,
 * then lets a patch replace the target's own key handling. Otherwise it consumes the back key only
 * while the target has back handling enabled and a listener set.
 */
package com.ss.android.ugc.aweme.shortvideo.helper;

import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.tools.view.a.KeyEventListener;

public final class BackKeyHandler implements KeyEventListener {
    /**
     * Robust hook for this class; when a patch is loaded here, PatchProxy can route methods to it.
     */
    public static ChangeQuickRedirect redirect;
    private final BackPressTarget controller;

    BackKeyHandler(BackPressTarget backPressTarget) {
        this.controller = backPressTarget;
    }

    @Override
    public final boolean onKey(int keyCode, KeyEvent keyEvent) {
        // If a patch for this method is active, PatchProxy reports isSupported and its result
        // replaces everything below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), keyEvent}, this, redirect, false, 176848);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        BackPressTarget backPressTarget = this.controller;
        ChangeQuickRedirect changeQuickRedirect = BackPressTarget.redirect;
        // The target's key handling is run inline using the target's own redirect, so a patch on
        // that method still takes effect.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), keyEvent}, backPressTarget, changeQuickRedirect, false, 176865);
        if (proxy2.isSupported) {
            return ((Boolean) proxy2.result).booleanValue();
        } else if (keyCode != 4 || !backPressTarget.backEnabled || backPressTarget.backListener == null) {
            // 4 is KeyEvent.KEYCODE_BACK
            return false;
        } else {
            // Returning true consumes the event; any other key, disabled back handling or a null
            // listener returns false, so the event passes on to other handlers.
            backPressTarget.backListener.onBackPressed();
            return true;
        }
    }
}
