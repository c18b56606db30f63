/*
 * Click listener for the private-mode tip. The first click recorded by the privateTipShown setting
 * flips that flag and shows an informational dialog. Every later click instead calls
 * enablePublish(true) on the fragment.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.ies.dmt.ui.dialog.DmtAlertDialog.AlertDialogBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;

public final class SwitchTipClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    SwitchTipClickListener(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181435).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler has its own hot-patch hook
        if (!PatchProxy.proxy(new Object[]{view}, fragment, VideoPublishFragment.patchRedirect, false, 181507).isSupported) {
            // The tip dialog is shown only once
            if (!(Boolean) AppContextHolder.settings.privateTipShown().get()) {
                // Because the flag is written first, the next click goes to enablePublish however
                // this dialog is closed.
                AppContextHolder.settings.privateTipShown().set(Boolean.TRUE);
                // The positive button gets no listener, so pressing it makes no fragment call.
                new AlertDialogBuilder(fragment.getContext()).setTitle(2131563195).setMessage(2131560363).setPositiveButton(2131564624, null).create().showDefaultDialog();
                return;
            }
            // Reached only when the tip was already shown; the first click returns above without
            // enabling publish.
            fragment.enablePublish(true);
        }
    }
}
