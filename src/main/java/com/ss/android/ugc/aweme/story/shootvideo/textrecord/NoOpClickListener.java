/*
 * A shared click listener singleton that only reports each click to the ClickAgent
 * instrumentation, unless a redirect handles it. Because Android makes a view clickable once it
 * has a click listener, a view using this one takes taps without any app action.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NoOpClickListener implements OnClickListener {

    static final OnClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 190943);
        if (proxy.isSupported) {
            return;
        }
        ClickAgent.onClick(view);
    }

    public static ChangeQuickRedirect patchRedirect;
}
