/*
 * Dialog button listener that PrivateSwitchClickListener attaches to the positive button. It
 * unchecks the private switch and then dismisses the dialog.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwitchCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    SwitchCancelListener(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 181433).isSupported) {
            return;
        }
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler has its own hot-patch hook
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, fragment, VideoPublishFragment.patchRedirect, false, 181548).isSupported) {
            // Unchecking happens before dismiss, so the switch already shows its final state when
            // the dialog closes. A supported fragment patch skips both steps.
            fragment.privateSwitch.setChecked(false);
            dialogInterface.dismiss();
        }
    }
}
