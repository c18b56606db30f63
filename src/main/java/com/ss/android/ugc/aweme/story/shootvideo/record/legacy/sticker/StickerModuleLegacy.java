package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The story page's legacy sticker module: holds the hotfix slot of its static helpers (the game
 * rotation sensor switch, the sticker guide).
 */
public final class StickerModuleLegacy {
    public static ChangeQuickRedirect patchRedirect;

    private StickerModuleLegacy() {
    }
}
