package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.preload.PreloadManager;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity;
import com.ss.android.ugc.aweme.ThrottledClickListener;

import java.io.Serializable;

/**
 * Cover button handler, throttled with a fixed 600 passed to the parent.
 */
public final class VideoPublishFragment$4 extends ThrottledClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final VideoPublishFragment fragment;

	VideoPublishFragment$4(VideoPublishFragment fragment, int interval) {
		super(600);
		this.fragment = fragment;
	}

	@Override
	public final void onThrottledClick(View view) {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 181464).isSupported) {
			return;
		}
		// Logging and the coverClicked flag share one patch guard. If a patch handles it,
		// coverClicked is not set here.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181463).isSupported) {
			EventLogger.log("click_cover_entrance", EventMapBuilder.create().append("creation_id", this.fragment.editModel.creationId).append("enter_from", "video_post_page").append("shoot_way", this.fragment.editModel.mShootWay).append("shoot_entrance", this.fragment.getShootEntrance()).append("content_type", this.fragment.getContentType()).append("content_source", this.fragment.editModel.getAvetParameter().getContentSource()).params);
			this.fragment.coverClicked = true;
		}

		// The cover page is preloaded only when preloading is enabled for the fragment.
		if (this.fragment.preloadEnabled) {
			PreloadManager.getInstance().preload(this.fragment.getContext(), "ChooseCover");
		}

		// Open the cover chooser for a result (request code 4)
		Activity activity = this.fragment.getActivity();
		EditSession editModel = this.fragment.editModel;
		if (!PatchProxy.proxy(new Object[]{activity, editModel, 4}, null, ChooseCoverActivity.changeQuickRedirect, true, 182969).isSupported) {
			Intent intent = new Intent(activity, ChooseCoverActivity.class);
			intent.addFlags(603979776);
			intent.putExtra("KEY_VIDEO_PUBLISH_EDIT_MODEL", (Serializable) editModel);
			// The result is delivered to the activity, not the fragment, because the activity
			// starts it.
			activity.startActivityForResult(intent, 4);
			// Replaces the default window animation with custom enter and exit animations.
			activity.overridePendingTransition(2130968609, 2130968610);
		}
	}
}
