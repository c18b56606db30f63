package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper;
import com.ss.android.ugc.aweme.ThrottledClickListener;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Preview click handler, throttled with a fixed 600 passed to the parent.
 */
public final class VideoPublishFragment$12 extends ThrottledClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final VideoPublishFragment fragment;

	VideoPublishFragment$12(VideoPublishFragment fragment, int interval) {
		super(600);
		this.fragment = fragment;
	}

	@Override
	public final void onThrottledClick(View view) {
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 181476).isSupported) {
			return;
		}
		ArrayList effects = new ArrayList();
		if (this.fragment.editModel.mEffectList != null) {
			effects.addAll(this.fragment.editModel.mEffectList);
		}

		if (this.fragment.editModel.mTimeEffect != null) {
			effects.add(this.fragment.editModel.mTimeEffect);
			this.fragment.editModel.mTimeEffect.getKey().equals("1");
		}

		// The holder is tied to the fragment lifecycle. coverBitmap is static, so the preview
		// reads it without it being passed in the intent.
		this.fragment.coverBitmapHolder = new VideoCoverBitmapHolder();
		this.fragment.getLifecycle().addObserver(this.fragment.coverBitmapHolder);
		// When no cover bitmap exists, the cover view's drawing cache is used instead.
		VideoCoverBitmapHolder.coverBitmap = this.fragment.coverBitmap != null ? this.fragment.coverBitmap : this.fragment.coverView.getDrawingCache();

		// Open the preview page with a shared-element transition from the cover views
		Activity activity = this.fragment.getActivity();
		SimpleDraweeView coverView = this.fragment.coverView;
		View transitionView = this.fragment.transitionView;
		EditSession editModel = this.fragment.editModel;
		// The preview is opened only when no patch handles this launch; the edit session travels
		// as the "args" extra.
		if (!PatchProxy.proxy(new Object[]{activity, coverView, transitionView, editModel}, null, VEVideoPublishPreviewActivity.changeQuickRedirect, true, 181323).isSupported) {
			Intent intent = new Intent(activity, VEVideoPublishPreviewActivity.class);
			intent.putExtra("args", (Serializable) editModel);
			// The names set on the views must match the names in the pairs below, or the
			// shared-element transition cannot map the views.
			ViewCompat.setTransitionName(coverView, "transition_view_v1");
			ViewCompat.setTransitionName(transitionView, "transition_view_v2");
			Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
					new Pair[]{Pair.create(coverView, "transition_view_v1"), Pair.create(transitionView, "transition_view_v2")}).toBundle();
			if (!PatchProxy.proxy(new Object[]{activity, intent, bundle}, null, VEVideoPublishPreviewActivity$2.changeQuickRedirect, true, 181317).isSupported) {
				// The intent goes through SplashIntentHelper before every start on this path.
				SplashIntentHelper.processIntent(intent);
				activity.startActivity(intent, bundle);
			}
		}
		// previewClicked is set even if a patch skipped the launch above.
		this.fragment.previewClicked = true;
		if (!PatchProxy.proxy(new Object[0], this.fragment, VideoPublishFragment.changeQuickRedirect, false, 181506).isSupported) {
			// The click is logged with route "1" unless a patch handles the logging.
			EventLogger.log("click_preview_entrance", EventMapBuilder.create().append("creation_id", this.fragment.editModel.creationId).append("enter_from", "video_post_page").append("shoot_way", this.fragment.editModel.mShootWay).append("shoot_entrance", this.fragment.getShootEntrance()).append("content_source", VideoPublishFragment.getContentSource(this.fragment.editModel)).append("content_type", this.fragment.getContentType()).append("route", "1").params);
		}

	}
}
