package com.ss.android.ugc.aweme.shortvideo.ui;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.keva.Keva;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.services.publish.AVPublishExtensionUtils;
import com.ss.android.ugc.aweme.services.publish.PoiPublishModel;
import com.ss.android.ugc.aweme.utils.AbstractClickListener;
import com.ss.android.ugc.aweme.utils.TraceUtils;
import com.ss.android.ugc.tools.utils.LogUtils;

/**
 * Publish button handler, throttled with a fixed 1000 passed to the parent.
 */
public final class VideoPublishFragment$13 extends AbstractClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final VideoPublishFragment fragment;

	VideoPublishFragment$13(VideoPublishFragment fragment, long interval) {
		super(1000L);
		this.fragment = fragment;
	}

	public final void doClick(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181479).isSupported) {
			return;
		}
		// The performance event is logged on every click, before the login check.
		EventLogger.log("performance_publish_click", (new EventMapBuilder()).append("publish_action_trace_id", this.fragment.publishActionTraceId).params);
		PoiPublishModel poiModel = AVPublishExtensionUtils.findModel(this.fragment.extensionDataList, PoiPublishModel.class);
		// A POI with a non-empty context records in Keva that the user has published with a POI.
		if (poiModel != null && !TextUtils.isEmpty(poiModel.getPoiContext())) {
			Keva.getRepo("poi_publish_guide").storeBoolean("has_publish_with_poi", true);
		}

		LogUtils.log("PublishDurationMonitor MANUAL_START");
		// Not logged in yet: request login first and publish from the callback
		if (!AppContextHolder.accountService.isLoggedIn()) {
			TraceUtils.mark("LG");
			this.fragment.requestLogin(new FragmentNotifyCallback(new VideoPublishFragment.FragmentCallback(this.fragment)));
		} else {
			this.fragment.publish();
		}

	}
}
