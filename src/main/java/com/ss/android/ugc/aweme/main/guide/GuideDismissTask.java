/*
 * Dismisses a guide when run, using the view state shared through a GuideHolder. It cancels the
 * animation if there is one and sets the guide view to GONE (8). It then posts a MainPageEvent
 * carrying false on EventBus2.
 */
package com.ss.android.ugc.aweme.main.guide;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.utils.ViewUtils;
import com.ss.android.ugc.aweme.utils.EventBus2;

public final class GuideDismissTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final GuideHolder holder;

    public GuideDismissTask(GuideHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 137810).isSupported) {
            return;
        }
        GuideHolder holder = this.holder;
        // These are two nested proxy checks. If the outer one is supported, nothing runs, not even
        // the event post. If only the inner one is supported, the hide step is skipped but the
        // event is still posted.
        if (!PatchProxy.proxy(new Object[0], holder, GuideHolder.patchRedirect, false, 137818).isSupported) {
            // stop the animation and hide the guide view
            if (!PatchProxy.proxy(new Object[0], holder, GuideHolder.patchRedirect, false, 137815).isSupported) {
                // animationView may be null, so the cancel is guarded while the view is still
                // hidden.
                if (holder.animationView != null) {
                    holder.animationView.cancelAnimation();
                }
                ViewUtils.setVisibility(holder.guideView, 8);
            }
            EventBus2.post(new MainPageEvent(false));
        }
    }
}
