package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelController;

/**
 * The story page's legacy sticker module: holds the hotfix slot of its static helpers (the game
 * rotation sensor switch, the sticker guide), the camera's sticker controller that a chosen
 * sticker is committed to (StickerCommitFunction, through StickerCommitCallback) and the sticker
 * panel whose showing state StickerPanelVisibleCheck reads (through PanelShownCallback).
 */
public final class StickerModuleLegacy {
    public static ChangeQuickRedirect patchRedirect;

    /** The camera's side of stickers (the video engine's), which takes a sticker's package. */
    public interface StickerController {
        int handleSticker(String stickerKey, Integer first, Integer second, String extra, Boolean flag);
    }

    final StickerController stickerController;
    private final StickerPanelController panelController;

    StickerModuleLegacy(StickerController stickerController, StickerPanelController panelController) {
        this.stickerController = stickerController;
        this.panelController = panelController;
    }

    /** The sticker panel, null while the page has none. */
    StickerPanelController getPanelController() {
        return panelController;
    }

    /**
     * The module's sticker commit callback: StickerCommitFunction hands the chosen sticker through it
     * to the module's sticker controller (module).
     */
    static final class StickerCommitCallback {
        public static ChangeQuickRedirect patchRedirect;
        final StickerModuleLegacy module;

        StickerCommitCallback(StickerModuleLegacy module) {
            this.module = module;
        }
    }

    /**
     * The module's panel check: StickerPanelVisibleCheck reads through it whether the module's
     * sticker panel (module) shows.
     */
    static final class PanelShownCallback {
        public static ChangeQuickRedirect patchRedirect;
        final StickerModuleLegacy module;

        PanelShownCallback(StickerModuleLegacy module) {
            this.module = module;
        }
    }
}
