/*
 * Shared import callback whose onImport does nothing, for callers that must supply a callback but
 * need no reaction to an import.
 */
package com.ss.android.ugc.aweme.shortvideo.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.imported.ImportedCallbacks;

public final class EmptyImportListener implements ImportedCallbacks.ImportCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Single shared instance; the private constructor keeps this the only one the class creates.
     */
    static final ImportedCallbacks.ImportCallback instance = new EmptyImportListener();

    private EmptyImportListener() {
    }

    @Override
    public final void onImport() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 183183).isSupported) {
        }
    }
}
