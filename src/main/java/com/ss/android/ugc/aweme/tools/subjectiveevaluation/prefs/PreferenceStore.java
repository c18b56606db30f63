/*
 * Keeps int values in a preferences file opened through KevaRepo with mode 0,
 * Context.MODE_PRIVATE. The constructor opens the file and creates one Editor that every putInt
 * reuses. Each method first lets PatchProxy take the call and runs its own body only when no patch
 * handles it.
 */
package com.ss.android.ugc.aweme.tools.subjectiveevaluation.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.keva.KevaRepo;

public final class PreferenceStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every putInt call shares this editor and applies it at once, so no edits are left waiting in
     * it between calls.
     */
    private Editor editor;
    private SharedPreferences prefs;

    public PreferenceStore(Context context, String str) {
        this.prefs = KevaRepo.getSharedPreferences(context, str, 0);
        this.editor = this.prefs.edit();
    }

    public final void putInt(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 196956).isSupported) {
            return;
        }
        this.editor.putInt(str, i);
        this.editor.apply();
    }

    public final int getInt(String str, int i) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 196963);
        // Returns the default i when the key is absent.
        return patchProxyResultProxy.isSupported ? ((Integer) patchProxyResultProxy.result).intValue() : this.prefs.getInt(str, i);
    }
}
