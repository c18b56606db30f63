package com.ss.android.ugc.aweme.shortvideo.ui;

import com.ss.android.ugc.aweme.shortvideo.PermissionContext;

/**
 * PermissionContext bound to the fragment; it declares no members beyond the fragment reference.
 */
final class VideoPublishFragment$9 implements PermissionContext {
	final VideoPublishFragment fragment;

	VideoPublishFragment$9(VideoPublishFragment fragment) {
		this.fragment = fragment;
	}
}
