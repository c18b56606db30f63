/*
 * Record of a saved sticker: its image path, an index and a view hash. The two-argument
 * constructor stores viewHash 0, and the copy constructor is what TextStickerCompileResult builds
 * on.
 */
package com.ss.android.ugc.aweme.editSticker.compile;

public class StickerInfo {
    public int index;
    public String stickerPath;
    public int viewHash;

    public StickerInfo(String stickerPath, int index) {
        this(stickerPath, index, 0);
    }

    public StickerInfo(String stickerPath, int index, int viewHash) {
        this.stickerPath = stickerPath;
        this.index = index;
        this.viewHash = viewHash;
    }

    public StickerInfo(StickerInfo info) {
        this(info.stickerPath, info.index, info.viewHash);
    }
}
