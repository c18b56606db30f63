/*
 * Kotlin Function0 that captures one Exception. When invoked, it returns "LoadMoreFrameLayout" and
 * "onFinishInflate->" followed by the exception's string form.
 */
package com.ss.android.ugc.aweme.feed.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class LoadMoreInflateError implements Function0 {
    public static ChangeQuickRedirect changeRedirect;
    private final Exception error;

    LoadMoreInflateError(Exception exc) {
        this.error = exc;
    }

    @Override
    public final Object invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107317);
        if (result.isSupported) {
            return result.result;
        }
        Exception exc = this.error;
        // The text can instead come from LoadMoreFrameLayout's static patch redirect. Otherwise,
        // string concatenation uses the exception's toString, or "null" when none was captured.
        PatchProxyResult messageResult = PatchProxy.proxy(new Object[]{exc}, null, LoadMoreFrameLayout.changeRedirect, true, 107339);
        if (messageResult.isSupported) {
            return (String) messageResult.result;
        }
        return "LoadMoreFrameLayout" + "onFinishInflate->" + exc;
    }
}
