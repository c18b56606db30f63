package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.port.in.PublishViewCallback;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.edit.EditPageHelper;

/**
 * Receives the result of loading the current user.
 */
public final class VideoPublishFragment$11 implements PublishViewCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final VideoPublishFragment fragment;

	VideoPublishFragment$11(VideoPublishFragment fragment) {
		this.fragment = fragment;
	}

	public final void onEmptyUser() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181475).isSupported) {
			return;
		}
		EditPageHelper.handleEmptyUser(this.fragment.getActivity());
	}

	public final void onUserLoaded(User user) {
		if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 181474).isSupported) {
			return;
		}
		// The user is stored before refresh() so the refreshed view reads the new user.
		this.fragment.userHolder.setUser(user);
		this.fragment.publishView.refresh();
	}
}
