package com.ss.android.ugc.aweme.story.shootvideo.edit;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the story editor's sticker layer; the stickers are the layer's child views.
 */
public final class StickerContainer {
    public final ViewGroup stickerLayout;

    public StickerContainer(ViewGroup stickerLayout) {
        this.stickerLayout = stickerLayout;
    }

    /** Redraws the stickers, after one of them has changed. */
    public final void refreshStickers() {
        for (View sticker : getStickers()) {
            sticker.invalidate();
        }
        stickerLayout.requestLayout();
    }

    public final List<View> getStickers() {
        List<View> stickers = new ArrayList<>();
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            stickers.add(stickerLayout.getChildAt(i));
        }
        return stickers;
    }
}
