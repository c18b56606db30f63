package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.AbstractClickListener;

public final class VideoPublishActivity$3 extends AbstractClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoPublishActivity activity;

    VideoPublishActivity$3(VideoPublishActivity videoPublishActivity) {
        this.activity = videoPublishActivity;
    }

    /**
     * Same order as the other confirm listener: confirmAction, then dismissDialog. Both are
     * skipped when a patch handles the click.
     */
    public final void doClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181395).isSupported) {
            this.activity.confirmAction();
            this.activity.dismissDialog();
        }
    }
}
