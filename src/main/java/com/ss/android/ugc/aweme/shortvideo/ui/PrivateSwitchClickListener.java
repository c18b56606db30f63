/*
 * Click handler for the private switch. When the switch is checked after the click, it inflates a
 * custom view and wires one of its children to the shared ToastClickListener. It then shows a
 * non-cancelable dialog whose two buttons route to SwitchCancelListener and SwitchConfirmListener,
 * which set the final switch state and dismiss.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.ies.dmt.ui.dialog.DmtAlertDialog.AlertDialogBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrivateSwitchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    PrivateSwitchClickListener(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181431).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        VideoPublishFragment fragment = this.fragment;
        // The fragment's click handler and the method it calls each have their own hot-patch hook
        if (!PatchProxy.proxy(new Object[]{view}, fragment, VideoPublishFragment.patchRedirect, false, 181536).isSupported) {
            // This second hook guards the fragment method that the click handler delegates to; a
            // patch there skips the dialog logic.
            if (!PatchProxy.proxy(new Object[0], fragment, VideoPublishFragment.patchRedirect, false, 181554).isSupported) {
                if (fragment.privateSwitch.isChecked()) {
                    fragment.privateSwitch.setChecked(true);
                    View dialogView = View.inflate(fragment.getContext(), 2131691529, null);
                    dialogView.findViewById(2131171749).setOnClickListener(ToastClickListener.toastListener);
                    // The positive button is wired to SwitchCancelListener, which unchecks the
                    // switch, and the negative button to SwitchConfirmListener, which checks it.
                    // setCancelable(false) keeps back presses from closing the dialog without a
                    // button.
                    new AlertDialogBuilder(fragment.getContext()).setView(dialogView).setPositiveButton(2131566790, new SwitchCancelListener(fragment)).setNegativeButton(2131566788, new SwitchConfirmListener(fragment)).setCancelable(false).create().showCustomDialog();
                    return;
                }
                fragment.privateSwitch.setChecked(true);
            }
        }
    }
}
