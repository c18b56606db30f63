package com.ss.android.ugc.aweme.editSticker.compile;

import android.graphics.Bitmap;

/**
 * A sticker drawn into an image, with its place among its parent's children (-1 when it is not
 * a direct child).
 */
public class CaptureResult {
    public final Bitmap bitmap;
    public final Integer childIndex;

    public CaptureResult(Bitmap bitmap, Integer childIndex) {
        this.bitmap = bitmap;
        this.childIndex = childIndex;
    }
}
