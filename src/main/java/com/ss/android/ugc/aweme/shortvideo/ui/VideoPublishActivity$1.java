package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.AbstractClickListener;

public final class VideoPublishActivity$1 extends AbstractClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoPublishActivity activity;

    VideoPublishActivity$1(VideoPublishActivity videoPublishActivity) {
        this.activity = videoPublishActivity;
    }

    /**
     * Confirm button: runs confirmAction, then dismisses the dialog. Nothing runs if a patch
     * handles the click.
     */
    public final void doClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181393).isSupported) {
            this.activity.confirmAction();
            this.activity.dismissDialog();
        }
    }
}
