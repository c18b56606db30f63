/*
 * Click listener that passes the click to ClickAgent and then reports a click_privacy_setting
 * analytics event built from the fragment's publish model. It changes no settings itself. Either
 * of its two patch hooks, this object's first and then the fragment's, can replace the logging.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;

public final class PrivacySettingClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoPublishFragment fragment;

    PrivacySettingClickListener(VideoPublishFragment videoPublishFragment) {
        this.fragment = videoPublishFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181439).isSupported) {
            return;
        }
        // ClickAgent is notified before the fragment-level hook is checked, so it still sees the
        // click when only the fragment's handler is patched.
        ClickAgent.onClick(view);
        VideoPublishFragment fragment = this.fragment;
        // The fragment's handler has its own hot-patch hook
        if (!PatchProxy.proxy(new Object[]{view}, fragment, VideoPublishFragment.patchRedirect, false, 181517).isSupported) {
            // Parameters mix fixed values for enter_from and enter_method with values read from
            // publishModel and getContentType at click time, so they reflect the model's current
            // state.
            EventLogger.onEvent("click_privacy_setting",
                    EventMapBuilder.newBuilder().appendParam("creation_id", fragment.publishModel.creationId).appendParam("enter_from", "video_post_page").appendParam("content_type", fragment.getContentType())
                    .appendParam("content_source", fragment.publishModel.getAvetParameter().getContentSource()).appendParam("shoot_way", fragment.publishModel.mShootWay)
                    .appendParam("enter_method", "publishing").paramMap);
        }
    }
}
