package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The module's sticker commit callback: StickerCommitFunction hands the chosen sticker through it
 * to the module's sticker controller (this$0).
 */
final class StickerModuleLegacy$4 {
    public static ChangeQuickRedirect patchRedirect;
    final StickerModuleLegacy this$0;

    StickerModuleLegacy$4(StickerModuleLegacy module) {
        this.this$0 = module;
    }
}
