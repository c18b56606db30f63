/*
 * A StickerInfo that also carries the TextStickerData of the text sticker it was rendered from.
 * The last constructor copies path, index and viewHash from an existing StickerInfo and attaches
 * the data.
 */
package com.ss.android.ugc.aweme.editSticker.compile;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

public class TextStickerCompileResult extends StickerInfo {
    public TextStickerData textStickerData;

    public TextStickerCompileResult(String stickerPath, int index, int viewHash) {
        super(stickerPath, index, viewHash);
    }

    public TextStickerCompileResult(String stickerPath, int index, int viewHash, TextStickerData textStickerData) {
        super(stickerPath, index, viewHash);
        this.textStickerData = textStickerData;
    }

    public TextStickerCompileResult(TextStickerData textStickerData, StickerInfo info) {
        super(info);
        this.textStickerData = textStickerData;
    }
}
