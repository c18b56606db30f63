package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.photo.publish.PublishStateEvent;
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo;
import com.ss.android.ugc.aweme.services.publish.IPermissionAction;

/**
 * Confirm/cancel action for a permission change that waits on the update anchor.
 */
public final class VideoPublishFragment$10 implements IPermissionAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final VideoPublishFragment fragment;
	final int permission;
	final ExtensionDataRepo repo;
	final PublishStateEvent publishState;

	VideoPublishFragment$10(VideoPublishFragment fragment, int permission, ExtensionDataRepo repo, PublishStateEvent publishState) {
		this.fragment = fragment;
		this.permission = permission;
		this.repo = repo;
		this.publishState = publishState;
	}

	@Override
	public final void cancel() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181473).isSupported) {
			return;
		}
		// Cancel re-posts the fragment's current permission, so the pending choice is dropped. The
		// exclude list still comes from the pending event.
		this.fragment.publishState.setValue(new PublishStateEvent(this.fragment.privacySetting.getPermission(), this.publishState.getExcludeUserList(), this.fragment.privacySetting.getAllowRecommend()));
	}

	@Override
	public final void confirm() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181472).isSupported) {
			return;
		}
		// Permission 1 clears I18nPrivacy and the update anchor. With the anchor cleared, later
		// events in the observer take the direct branch.
		if (this.permission != 1) {
			this.repo.getI18nPrivacy().setValue(Boolean.TRUE);
		} else {
			this.repo.getI18nPrivacy().setValue(Boolean.FALSE);
			this.repo.getUpdateAnchor().setValue(null);
		}

		// allowRecommend is always 0 on this path.
		this.fragment.privacySetting.update(this.permission, this.publishState.getExcludeUserList(), 0, this.fragment.privacySource, "");
	}
}
