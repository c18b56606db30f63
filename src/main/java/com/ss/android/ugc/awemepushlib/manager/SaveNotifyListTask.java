/*
 * Runnable that writes a notify-list string through MessageShowHandler.saveNotifyList, using the
 * application context.
 */
package com.ss.android.ugc.awemepushlib.manager;

import android.content.Context;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaveNotifyListTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final String notifyList;

    private SaveNotifyListTask(String notifyList) {
        this.notifyList = notifyList;
    }

    @Override
    public final void run() {
        // When the patch proxy reports this call as supported, run returns without saving
        // anything.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 203346).isSupported) {
            return;
        }
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        // Without an application context nothing is saved and no error is raised.
        if (applicationContext == null) {
            return;
        }
        // Any exception from the save is swallowed, so run never throws.
        try {
            MessageShowHandler.saveNotifyList(applicationContext, this.notifyList);
        } catch (Exception ignored) {
        }
    }
}
