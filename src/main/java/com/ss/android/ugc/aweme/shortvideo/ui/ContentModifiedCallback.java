/*
 * Publish-extension callback that marks the publish fragment as edited by setting its
 * contentModified flag whenever an extension reports a change.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension.Callback;

public final class ContentModifiedCallback implements Callback {
    public static ChangeQuickRedirect redirect;
    private final VideoPublishFragment fragment;

    ContentModifiedCallback(VideoPublishFragment fragment) {
        this.fragment = fragment;
    }

    public final void onContentModified() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181452).isSupported) {
            // This only ever sets the flag to true and never resets it to false.
            this.fragment.contentModified = true;
        }
    }
}
