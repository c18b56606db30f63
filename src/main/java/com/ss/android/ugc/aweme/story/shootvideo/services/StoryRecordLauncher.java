/*
 * Binds an Intent and a Context to a two-argument Kotlin function that opens the story record
 * activity through AVStoryServiceImpl.startRecordActivity. The caller supplies a Boolean and a
 * Long at invoke time. Both are forwarded with the captured intent and context, unless a redirect
 * result is returned first.
 */
package com.ss.android.ugc.aweme.story.shootvideo.services;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function2;

public final class StoryRecordLauncher implements Function2 {

    private final Intent intent;
    private final Context context;

    StoryRecordLauncher(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, patchRedirect, false, 190803);
        // Passing a non-Boolean or non-Long argument throws ClassCastException at these casts.
        return proxy.isSupported
                ? proxy.result
                : AVStoryServiceImpl.startRecordActivity(intent, context, (Boolean) obj,
                        (Long) obj2);
    }

    public static ChangeQuickRedirect patchRedirect;
}
