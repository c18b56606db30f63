/*
 * Listener that relays notifyFinished from the publish flow to the fragment held by a
 * FragmentCallback. The call passes two patch checks, this object's and then the callback's,
 * before reaching fragment.notifyFinished.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentNotifyCallback implements VideoPublishFragment.PublishFragmentListener {
    public static ChangeQuickRedirect redirect;
    private final VideoPublishFragment.FragmentCallback fragmentCallback;

    FragmentNotifyCallback(VideoPublishFragment.FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }

    @Override
    public final void notifyFinished() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 181477).isSupported) {
            VideoPublishFragment.FragmentCallback callback = this.fragmentCallback;
            if (!PatchProxy.proxy(new Object[0], callback, VideoPublishFragment.FragmentCallback.changeQuickRedirect, false, 181478).isSupported) {
                // The fragment is read from the callback at call time, so the call goes to
                // whatever fragment the callback holds at that moment.
                callback.fragment.notifyFinished();
            }
        }
    }
}
