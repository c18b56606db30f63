/*
 * Runnable posted by PoiStickerMeasureTask after it shrinks the text, so that
 * PoiStickerView.updateLayout runs a second time once the text view has re-measured at its new
 * width and size; a supported patch hook on the view skips that call.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiStickerFinishTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final PoiStickerView owner;

    PoiStickerFinishTask(final PoiStickerView poiStickerView) {
        this.owner = poiStickerView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, PoiStickerFinishTask.patchRedirect, false, 175886).isSupported) {
            return;
        }
        PoiStickerView view = this.owner;
        if (!PatchProxy.proxy(new Object[0], view, PoiStickerView.patchRedirect, false, 175893).isSupported) {
            view.updateLayout();
        }
    }
}
