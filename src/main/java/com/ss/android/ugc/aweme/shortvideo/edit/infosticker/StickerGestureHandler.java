package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import com.meituan.robust.ChangeQuickRedirect;

/** The edit view's handler of the gestures on its stickers. */
public class StickerGestureHandler {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerEditView view;

    public StickerGestureHandler(InfoStickerEditView view) {
        this.view = view;
    }

    /** The sticker changed (pinned, moved): the view draws it again. */
    public void refreshSticker(LyricStickerItem item) {
        view.invalidate();
    }
}
