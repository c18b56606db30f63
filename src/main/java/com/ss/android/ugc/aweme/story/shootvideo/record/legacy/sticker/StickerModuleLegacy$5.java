package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The module's panel check: StickerPanelVisibleCheck reads through it whether the module's
 * sticker panel (this$0) shows.
 */
final class StickerModuleLegacy$5 {
    public static ChangeQuickRedirect patchRedirect;
    final StickerModuleLegacy this$0;

    StickerModuleLegacy$5(StickerModuleLegacy module) {
        this.this$0 = module;
    }
}
