/*
 * Records which source a video recording was started from, through one eagerly created instance.
 * The value is an int in AppContextHolder.preferences, not a field of the instance.
 * getRecordFromSource returns 0 until setRecordFromSource has stored a value.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;

public final class RecordSourceManager {
    private static RecordSourceManager instance = new RecordSourceManager();
    public static ChangeQuickRedirect redirect;

    private RecordSourceManager() {
    }

    public static RecordSourceManager getInstance() {
        return instance;
    }

    public final void setRecordFromSource(int from) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(from)}, this, redirect, false, 182897).isSupported) {
            return;
        }
        AppContextHolder.preferences.putInt("key_video_record_from_source", from);
    }

    public final int getRecordFromSource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 182896);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return AppContextHolder.preferences.getInt("key_video_record_from_source", 0);
    }
}
