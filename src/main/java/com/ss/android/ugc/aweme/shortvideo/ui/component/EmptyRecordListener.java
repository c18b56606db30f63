/*
 * Singleton RecordCallback whose onRecordEvent does no work. It only consults PatchProxy and
 * discards the result, so it can fill a required callback slot when nothing should happen.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.record.callback.RecordCallback;

public final class EmptyRecordListener implements RecordCallback {
    public static ChangeQuickRedirect patchRedirect;
    static final RecordCallback INSTANCE = new EmptyRecordListener();

    private EmptyRecordListener() {
    }

    @Override
    public final void onRecordEvent() {
        boolean isSupported = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 181848).isSupported;
    }
}
