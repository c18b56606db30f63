/*
 * Runnable that defers handing one InteractStickerStruct to a PoiInteractor: run passes the
 * struct, as stored by the constructor, to applyStickerStruct unless the patch hook handles the
 * call.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public final class PoiStickerSubmitTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final PoiInteractor callback;
    private final InteractStickerStruct stickerStruct;

    PoiStickerSubmitTask(final PoiInteractor poiInteractor, final InteractStickerStruct interactStickerStruct) {
        this.callback = poiInteractor;
        this.stickerStruct = interactStickerStruct;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, PoiStickerSubmitTask.patchRedirect, false, 175871).isSupported) {
            return;
        }
        // The interactor is called without a null check, so it must be non-null when the task
        // runs.
        this.callback.applyStickerStruct(this.stickerStruct);
    }
}
