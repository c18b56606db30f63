/*
 * Supplies the fixed text "LoadMoreFrameLayout" followed by "start onDraw" as a stateless Kotlin
 * Function0. Nothing is built until invoke runs, and the private constructor leaves INSTANCE as
 * the only copy.
 */
package com.ss.android.ugc.aweme.feed.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class LoadMoreStartDrawText implements Function0 {
    public static ChangeQuickRedirect changeRedirect;
    static final Function0 INSTANCE = new LoadMoreStartDrawText();

    private LoadMoreStartDrawText() {
    }

    @Override
    public final Object invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107315);
        if (result.isSupported) {
            return result.result;
        }
        return "LoadMoreFrameLayout" + "start onDraw";
    }
}
