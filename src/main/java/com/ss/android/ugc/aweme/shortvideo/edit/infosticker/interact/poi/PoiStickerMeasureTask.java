/*
 * Runnable that PoiStickerView.setPoiContentTxt posts on its text view, so it runs after the new
 * text has been measured. When the measured width exceeds maxWidth it pins the text view's width,
 * shrinks the text and posts a PoiStickerFinishTask for another layout pass; either way it calls
 * updateLayout at once.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi;

import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiStickerMeasureTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final PoiStickerView owner;

    PoiStickerMeasureTask(final PoiStickerView poiStickerView) {
        this.owner = poiStickerView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, PoiStickerMeasureTask.patchRedirect, false, 175885).isSupported) {
            return;
        }
        PoiStickerView view = this.owner;
        if (!PatchProxy.proxy(new Object[0], view, PoiStickerView.patchRedirect, false, 175891).isSupported) {
            // Text too wide: pin the width and shrink the text size
            if (view.textView.getTextViewWidth() > view.maxWidth) {
                if (!PatchProxy.proxy(new Object[0], view, PoiStickerView.patchRedirect, false, 175888).isSupported) {
                    final ViewGroup.LayoutParams layoutParams = view.textView.getLayoutParams();
                    layoutParams.width = view.textWidthLimit;
                    view.textView.setLayoutParams(layoutParams);
                    // 0.75 of the stored size, e.g. 84 becomes 63; textSize itself is not changed,
                    // so the next setPoiContentTxt starts again from the full size.
                    view.textView.setTextSize(view.textSize * 0.75F);
                }
                view.textView.post(new PoiStickerFinishTask(view));
            }
            view.updateLayout();
        }
    }
}
