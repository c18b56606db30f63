/*
 * Provides a Guava Supplier singleton whose get returns the handler from
 * AVStoryServiceImpl.createMainHandler, or a redirect result when one is registered. The supplier
 * caches nothing, so each get calls createMainHandler again.
 */
package com.ss.android.ugc.aweme.story.shootvideo.services;

import com.google.common.base.Supplier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StoryServiceSupplier implements Supplier {

    static final Supplier instance = new StoryServiceSupplier();

    private StoryServiceSupplier() {
    }

    @Override
    public final Object get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 190802);
        return proxy.isSupported ? proxy.result : AVStoryServiceImpl.createMainHandler();
    }

    public static ChangeQuickRedirect patchRedirect;
}
