/*
 * Callbacks for selecting and removing FaceSticker items, in plain and path-carrying forms, plus
 * selection by a normal sticker id and an extra id.
 */
package com.ss.android.ugc.aweme.sticker;

import com.ss.android.ugc.aweme.framework.services.IStickerService;

public interface StickerViewCallback {
    void onStickerSelected(IStickerService.FaceSticker sticker);

    void onStickerRemoved(IStickerService.FaceSticker sticker);

    void onStickerIdsSelected(String normalStickerId, String extraId);

    void onStickerSelectedWithPath(IStickerService.FaceSticker sticker, String path);

    void onStickerRemovedWithPath(IStickerService.FaceSticker sticker, String path);
}
