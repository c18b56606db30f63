/*
 * Returns StoryTextRecordLayout to its empty state as a Runnable. It removes the text views, shows
 * the hint again, and clears the current item and the text controller. It also resets the gradient
 * preset index to 0, redraws the background, and restores the edit and tap fields.
 */
package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.text.bean.GradientPresets;

public final class ResetLayoutRunnable implements Runnable {

    private final StoryTextRecordLayout layout;

    ResetLayoutRunnable(StoryTextRecordLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false,
                190945);
        if (proxy.isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], layout, StoryTextRecordLayout.patchRedirect, false,
                190952).isSupported) {
            layout.textContainer.removeAllViews();
            layout.hintView.setVisibility(View.VISIBLE);
            layout.contentView.setVisibility(View.GONE);
            layout.currentItem = null;
            layout.textController.clear();
            // The shared index is set before refreshBackground, so the redraw sees preset 0.
            GradientPresets.getInstance().index = 0;
            layout.refreshBackground(true);
            layout.edited = false;
            // A lastTapTime of 0 means the 500 ms gap in StoryTextRecordTouchListener is already
            // met, so the next quick touch counts as a tap at once.
            layout.lastTapTime = 0L;
            layout.tapEnabled = true;
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
