/*
 * A shared, stateless dialog button handler that closes the dialog it was clicked in.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    static final DialogInterface.OnClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Two patch-proxy checks run first, one for this listener and one for PermissionModule.
        // The dialog is dismissed only when neither check reports that it handled the click.
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeRedirect, false, 170570).isSupported && !PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, null, PermissionModule.changeRedirect, true, 170578).isSupported) {
            dialogInterface.dismiss();
        }
    }
}
