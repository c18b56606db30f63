package com.ss.android.ugc.aweme.story.shootvideo.services;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Carries only the redirect field and has no behaviour of its own.
 */
public final class AVStoryServiceImpl$1 {
    public static ChangeQuickRedirect patchRedirect;
}
