package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Adapts FragmentEventMapper to a one-argument Kotlin function. A non-EventMapBuilder argument
 * fails with ClassCastException, while null passes the cast and reaches map.
 */
public final class FragmentDataMapper implements Function1 {
    public static ChangeQuickRedirect redirect;
    private final VideoPublishFragment.FragmentEventMapper mapper;

    FragmentDataMapper(VideoPublishFragment.FragmentEventMapper fragmentEventMapper) {
        this.mapper = fragmentEventMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 181481);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return this.mapper.map((EventMapBuilder) obj);
    }
}
