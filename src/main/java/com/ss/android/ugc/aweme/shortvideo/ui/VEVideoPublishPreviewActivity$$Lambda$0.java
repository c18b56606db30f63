package com.ss.android.ugc.aweme.shortvideo.ui;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.log.AppLog2;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleModule;

import java.util.HashMap;

/**
 * Observer for the preview's prepare-done event. The Void payload is used only for the patch
 * check.
 */
public final class VEVideoPublishPreviewActivity$$Lambda$0 implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VEVideoPublishPreviewActivity activity;

    VEVideoPublishPreviewActivity$$Lambda$0(VEVideoPublishPreviewActivity vEVideoPublishPreviewActivity) {
        this.activity = vEVideoPublishPreviewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 181311).isSupported) {
            return;
        }
        VEVideoPublishPreviewActivity previewActivity = this.activity;
        Void event = (Void) obj;
        // hot-patch check of the activity's prepare-done handler
        if (!PatchProxy.proxy(new Object[]{event}, previewActivity, VEVideoPublishPreviewActivity.changeQuickRedirect, false, 181329).isSupported) {
            AppLog2.log("receive prepare done event in publish preview page");
            // The map is reused across events: it is created once and then cleared, so params from
            // an earlier prepare don't carry into the next.
            if (previewActivity.subtitleParams == null) {
                previewActivity.subtitleParams = new HashMap<>();
            } else {
                previewActivity.subtitleParams.clear();
            }
            // Filled from the edit model right before the handoff, so SubtitleModule gets this
            // event's parameters only.
            previewActivity.editModel.fillParams(previewActivity.subtitleParams);
            SubtitleModule.handlePrepareDone(previewActivity.editModel.subtitleData, AppContextHolder.application,
                    previewActivity.previewConfig, previewActivity.subtitleParams);
        }
    }
}
