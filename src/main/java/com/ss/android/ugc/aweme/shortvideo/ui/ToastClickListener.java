/*
 * Stateless click listener, shared through the single toastListener instance, that passes the
 * click to ClickAgent and then to ShortVideoTipUtils.handleTipClick with the tag "toast".
 * PrivateSwitchClickListener attaches it to a view inside its dialog.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.util2.ShortVideoTipUtils;

public final class ToastClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The private constructor and this static instance make every user share one listener, which
     * works because it keeps no fields.
     */
    static final View.OnClickListener toastListener = new ToastClickListener();

    private ToastClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181432).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        // The fragment's static handler has its own hot-patch hook
        if (!PatchProxy.proxy(new Object[]{view}, null, VideoPublishFragment.patchRedirect, true, 181525).isSupported) {
            ShortVideoTipUtils.handleTipClick(view.getContext(), "toast");
        }
    }
}
