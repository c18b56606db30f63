package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Carries only the redirect field and has no behaviour of its own.
 */
public final class TextStickerInputActivity$1 {
    public static ChangeQuickRedirect patchRedirect;
}
