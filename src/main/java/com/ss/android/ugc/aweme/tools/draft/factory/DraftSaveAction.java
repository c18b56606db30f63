/*
 * A Kotlin no-argument callback that saves the draft it holds by passing it to the app's draft
 * service modifyDraft, then returns null. Two Robust patch checks come first. One is for this
 * method, and the other is keyed to DraftSaveHelper's static redirect. Either check can return a
 * patched result in place of the save.
 */
package com.ss.android.ugc.aweme.tools.draft.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DraftSaveAction implements Function0 {
    public static ChangeQuickRedirect redirect;
    private final Draft draft;

    DraftSaveAction(Draft draft) {
        this.draft = draft;
    }

    @Override
    public final Object invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 194458);
        if (result.isSupported) {
            return result.result;
        }
        Draft draft = this.draft;
        // A patch registered on the helper's redirect replaces the save itself, even when no patch
        // is active for this invoke method.
        PatchProxyResult helperResult = PatchProxy.proxy(new Object[]{draft}, null, DraftSaveHelper.redirect, true, 194480);
        if (helperResult.isSupported) {
            return (Unit) helperResult.result;
        }
        AppContextHolder.INSTANCE.getDraftService().modifyDraft(draft);
        return null;
    }
}
