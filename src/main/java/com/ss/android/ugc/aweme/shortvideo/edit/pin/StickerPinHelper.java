package com.ss.android.ugc.aweme.shortvideo.edit.pin;

import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.LyricStickerItem;

/** Pins a sticker to what it covers in the video; its callback hears how the pinning goes. */
public final class StickerPinHelper {
    private StickerPinHelper() {
    }

    /** Told when pinning starts, what it gave (the text shown, the sticker), and when it ends. */
    public interface Callback {
        void onPrepare();

        void onResult(String text, LyricStickerItem item);

        void onComplete(boolean finished);
    }
}
