/*
 * Dialog button listener that PrivateSwitchClickListener attaches to the negative button. It
 * leaves the private switch checked and then dismisses the dialog.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SwitchConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    SwitchConfirmListener(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 181434).isSupported) {
            return;
        }
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler has its own hot-patch hook
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, fragment, VideoPublishFragment.patchRedirect, false, 181559).isSupported) {
            // setChecked(true) runs whatever the switch currently shows, so the outcome does not
            // depend on the state left by the click that opened the dialog.
            fragment.privateSwitch.setChecked(true);
            dialogInterface.dismiss();
        }
    }
}
