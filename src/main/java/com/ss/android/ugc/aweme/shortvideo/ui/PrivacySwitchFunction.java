/*
 * Kotlin one-argument callback that receives the new checked state of the private switch. When the
 * state is true it first runs PrivateModeManager's enable hook, and in both cases it stores the
 * state in the privateSwitchState setting.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.privacy.PrivateModeManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacySwitchFunction implements Function1 {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    PrivacySwitchFunction(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 181429);
        if (result.isSupported) {
            return result.result;
        }
        VideoPublishFragment fragment = this.fragment;
        // The argument must be a Boolean; any other type fails this cast, and a null fails when it
        // is unboxed below.
        Boolean checked = (Boolean) obj;
        // The fragment's handler has its own hot-patch hook
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[]{checked}, fragment, VideoPublishFragment.patchRedirect, false, 181555);
        if (fragmentResult.isSupported) {
            return (Unit) fragmentResult.result;
        }
        if (checked) {
            // Only the enable direction triggers onPrivateModeEnabled; turning the switch off just
            // stores false.
            PrivateModeManager.getInstance().onPrivateModeEnabled(fragment.getContext());
        }
        AppContextHolder.settings.privateSwitchState().set(checked);
        return null;
    }
}
