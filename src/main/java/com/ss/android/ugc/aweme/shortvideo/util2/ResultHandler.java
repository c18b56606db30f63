/*
 * Function1 adapter that takes a load result list and forwards it, together with the captured
 * activity and intent, to EffectStickerLoader.handleLoadResult. It returns Unit, which matches
 * TaskContinuation casting a callback's return value to Unit.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public static ChangeQuickRedirect redirect;
    private final Activity activity;
    private final Intent intent;

    ResultHandler(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 182490);
        if (result.isSupported) {
            return result.result;
        }
        Activity activity = this.activity;
        Intent intent = this.intent;
        // The argument must be a List or null; any other type throws ClassCastException here.
        List res = (List) obj;
        PatchProxyResult loaderResult = PatchProxy.proxy(new Object[]{activity, intent, res}, null, EffectStickerLoader.patchRedirect, true, 182540);
        if (loaderResult.isSupported) {
            return (Unit) loaderResult.result;
        }
        EffectStickerLoader.handleLoadResult(activity, intent, res);
        return Unit.INSTANCE;
    }
}
