package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.Dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishExitDialog;

/**
 * Handles the choice made in the publish exit dialog for a video.
 */
public final class VideoPublishFragment$2 implements PublishExitDialog.OnChoiceListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final Dialog dialog;
	final String videoId;
	final VideoPublishFragment fragment;

	VideoPublishFragment$2(VideoPublishFragment fragment, Dialog dialog, String videoId) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.videoId = videoId;
	}

	@Override
	public final void onConfirm() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181459).isSupported) {
			return;
		}
		VideoPublishFragment$2$1.dismissDialog(this.dialog);
		// Confirm turns the download setting on (status 1, true) and logs "download".
		this.fragment.settingManager.downloadSetting.setStatus(1, true);
		PublishExitDialog.logChoice("", this.videoId, "video_post_page", "download_with_publish", "download");
	}

	@Override
	public final void onCancel() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181460).isSupported) {
			return;
		}
		// Cancel only dismisses and logs "cancel"; the download setting is left unchanged.
		VideoPublishFragment$2$1.dismissDialog(this.dialog);
		PublishExitDialog.logChoice("", this.videoId, "video_post_page", "download_with_publish", "cancel");
	}
}
