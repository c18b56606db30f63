package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import com.meituan.robust.ChangeQuickRedirect;

/** The edit view's handler of the gestures on its stickers. */
public class StickerGestureHandler {
    public static ChangeQuickRedirect patchRedirect;
    private final InfoStickerEditView view;
    /** The preview editor that draws the stickers. */
    public com.ss.android.ugc.asve.editor.VideoEditor editor;

    public StickerGestureHandler(InfoStickerEditView view) {
        this.view = view;
    }

    /** The sticker changed (pinned, moved): the view draws it again. */
    public void refreshSticker(LyricStickerItem item) {
        view.invalidate();
    }

    /** Moves the sticker by dx, dy on the preview. */
    public void translate(LyricStickerItem item, float dx, float dy) {
        editor.translateSticker(item.sticker.id, dx, dy);
        view.invalidate();
    }

    /** Turns the sticker by the given degrees on the preview. */
    public void rotate(LyricStickerItem item, float degrees) {
        editor.rotateSticker(item.sticker.id, degrees);
        view.invalidate();
    }
}
