/*
 * ViewPredicate for share clicks that either resets the record panel or asks the user to confirm
 * leaving the publish screen. When the panel controller is in mode 1, it sets mode 1 again with
 * false and stops. Otherwise it builds a PublishExitDialog and creates a non-cancelable alert with
 * confirm and cancel buttons. It then attaches an ExitDialogChoiceListener carrying the current
 * user's nickname and shows the alert. Whenever no patch answers, it returns false.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.account.model.IAccountUser;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.port.in.ISyncShareService;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishExitDialog;

public final class ShareClickDialogHandler implements ISyncShareService.ViewPredicate {
    public static ChangeQuickRedirect redirect;
    private final VideoPublishFragment fragment;

    ShareClickDialogHandler(VideoPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, redirect, false, 181453);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        VideoPublishFragment publishFragment = this.fragment;
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[]{view}, publishFragment, VideoPublishFragment.patchRedirect, false, 181535);
        if (fragmentResult.isSupported) {
            return (Boolean) fragmentResult.result;
        } else if (publishFragment.recordPanel.controller.getMode() == 1) {
            publishFragment.recordPanel.controller.setMode(1, false);
            return false;
        } else {
            IAccountUser currentUser = AppContextHolder.instance.getCurrentUser();
            // With no current user, the nickname becomes the empty string rather than null.
            String nickname = currentUser != null ? currentUser.getNickname() : "";
            PublishExitDialog publishExitDialog = new PublishExitDialog();
            Context context = publishFragment.getContext();
            // The patch hook on PublishExitDialog can supply a ready Dialog in place of the one
            // built below.
            PatchProxyResult dialogResult = PatchProxy.proxy(new Object[]{context}, publishExitDialog, PublishExitDialog.patchRedirect, false, 178175);
            Dialog dialog;
            if (dialogResult.isSupported) {
                dialog = (Dialog) dialogResult.result;
            } else if (context == null) {
                dialog = null;
            } else {
                DmtDialog.AlertDialogBuilder builder = new DmtDialog.AlertDialogBuilder(context);
                builder.setMessage(context.getString(2131573121)).setPositiveButton(2131562163, (OnClickListener) new PublishExitDialog.ConfirmClickListener(publishExitDialog))
                        .setNegativeButton(2131562168, (OnClickListener) new PublishExitDialog.CancelClickListener(publishExitDialog));
                dialog = builder.create().createDialog();
                // Neither a touch outside nor the back key can dismiss the dialog, so the user
                // must choose a button.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
            if (dialog != null) {
                // The choice listener is attached only when a dialog exists, just before it is
                // shown.
                publishExitDialog.dismissListener = new VideoPublishFragment.ExitDialogChoiceListener(publishFragment, dialog, nickname);
                dialog.show();
            }
            // False is returned whether or not a dialog was shown.
            return false;
        }
    }
}
