/*
 * Records in AdaptationManager whether the pager's window has a display cutout, read from its root
 * window insets.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.view.WindowInsets;

import com.bytedance.common.utility.reflect.ReflectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.adaptation.AdaptationManager;

public final class PanelInsetsRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedActionPanel panel;

    PanelInsetsRunnable(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102039).isSupported) {
            if (this.panel.pager != null) {
                // Root insets are null for a view not attached to a window; the stored flag is
                // then left as it was.
                WindowInsets rootWindowInsets = this.panel.pager.getRootWindowInsets();
                if (rootWindowInsets != null) {
                    boolean hasCutout = false;
                    // getDisplayCutout is called by reflection. A null result is stored as false,
                    // so a later run can turn an earlier true back to false.
                    Object displayCutout = ReflectUtils.invokeMethod(WindowInsets.class, "getDisplayCutout", new Object[]{rootWindowInsets});
                    AdaptationManager adaptationManager = AdaptationManager.getInstance();
                    if (displayCutout != null) {
                        hasCutout = true;
                    }
                    adaptationManager.hasCutout = hasCutout;
                }
            }
        }
    }
}
