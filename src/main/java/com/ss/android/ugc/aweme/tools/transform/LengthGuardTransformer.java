/*
 * Wraps another Transformer and rejects over-long input before delegating. Within the limit it
 * returns exactly what the delegate returns.
 */
package com.ss.android.ugc.aweme.tools.transform;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 添加最大长度保护，输入过长时抛出异常。
 */
public final class LengthGuardTransformer implements Transformer {

    public static ChangeQuickRedirect patchRedirect;

    final Transformer delegate;

    public LengthGuardTransformer(Transformer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String transform(String input, Stage fromStage, Stage toStage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input, fromStage, toStage}, this, patchRedirect, false, 194487);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The limit is inclusive: 5000 chars pass and 5001 throw IllegalArgumentException. Null
        // input skips the check and still reaches the delegate.
        if (input != null && input.length() > 5000) {
            throw new IllegalArgumentException("Struct in tools line is too long! MAX_LENGTH is 5000, while input.length() is " + input.length() + "!");
        }
        return delegate.transform(input, fromStage, toStage);
    }
}
