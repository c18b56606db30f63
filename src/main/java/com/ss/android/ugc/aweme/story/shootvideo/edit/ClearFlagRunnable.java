/*
 * Runnable that clears the interactive flag on the StoryEditLayout it was built with. A loaded
 * Robust patch that reports isSupported takes over the call instead.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearFlagRunnable implements Runnable {
    public static ChangeQuickRedirect robustRedirect;
    private final StoryEditLayout layout;

    ClearFlagRunnable(StoryEditLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 189730).isSupported) {
            return;
        }
        this.layout.interactive = false;
    }
}
