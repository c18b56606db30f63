/*
 * Combines three stream results into one MultiEditResult as a three-argument RxJava combining
 * function; since it holds no state, the shared INSTANCE serves all uses.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Optional;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Function3;

public final class ResultCombiner implements Function3 {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Function3 INSTANCE = new ResultCombiner();

    private ResultCombiner() {
    }

    public final Object apply(Object simpleVideoEditInfo, Object concatInfo, Object stickerResult) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{simpleVideoEditInfo, concatInfo, stickerResult}, this, changeQuickRedirect, false, 170431);
        if (proxy.isSupported) {
            return (Object) proxy.result;
        }
        // The first two arguments must be Optionals or the casts throw ClassCastException; the
        // third is passed through untyped.
        return new MultiEditResult((Optional) simpleVideoEditInfo, (Optional) concatInfo, stickerResult);
    }
}
