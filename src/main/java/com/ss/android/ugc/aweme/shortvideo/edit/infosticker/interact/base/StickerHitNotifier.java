/*
 * Runnable that posts a HintMessage for its InteractStickerAnimator to the animator's hit
 * LiveData, placed from the content view's current position. It reads the animator's hitViewModel
 * and stickerView directly, so both must be set before it runs.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.base;

import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.interact.hit.HintMessage;

public final class StickerHitNotifier implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final InteractStickerAnimator animator;

    StickerHitNotifier(final InteractStickerAnimator stickerAnimator) {
        this.animator = stickerAnimator;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 175797).isSupported) {
            return;
        }
        InteractStickerAnimator owner = this.animator;
        if (!PatchProxy.proxy(new Object[0], owner, InteractStickerAnimator.patchRedirect, false, 175849).isSupported) {
            // Reports the top centre of the sticker content as the hit position
            MutableLiveData hitData = owner.hitViewModel.getHitLiveData();
            float x = owner.stickerView.getContentView().getX();
            // Example: content x 100 and width 300 give hit x 250.0; postValue may be called from
            // any thread, and observers get the value on the main thread.
            hitData.postValue(new HintMessage(owner.stickerView.getContentView().getWidth()
                    / 2.0F + x, owner.stickerView.getContentView().getY(), owner.getHitExtra(), 2, false));
        }
    }
}
