/*
 * Reacts to a change of the current aweme in a BaseListFragmentPanel. It removes the deeplink back
 * view from an AmeActivity host unless the panel's deeplinkHandled flag is set, then clears that
 * flag, so the flag spares the view for one change only. For a non-null aweme it then runs the
 * panel's festival step, guarded by the panel's own PatchProxy entry, while the festival is active
 * and a current fragment exists.
 */
package com.ss.android.ugc.aweme.feed.panel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.AmeActivity;
import com.ss.android.ugc.aweme.commercialize.utils.CommercialUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.festival.christmas.ChristmasFestivalHelper;
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack;
import com.ss.android.ugc.common.component.fragment.ComponentFragment;

public final class FeedAwemeChangeListener implements AwemeChangeCallBack.AwemeChangeListener {
    public static ChangeQuickRedirect patchRedirect;

    final BaseListFragmentPanel panel;

    FeedAwemeChangeListener(BaseListFragmentPanel baseListFragmentPanel) {
        this.panel = baseListFragmentPanel;
    }

    public final void onAwemeChanged(Aweme aweme) {
        if (!PatchProxy.proxy(new Object[]{aweme}, this, patchRedirect, false, 102439).isSupported) {
            if ((((ComponentFragment) this.panel).activity instanceof AmeActivity) && !this.panel.deeplinkHandled) {
                ((AmeActivity) ((ComponentFragment) this.panel).activity).tryRemoveDeeplinkBackView();
            }
            // Cleared after the check, so the next change removes the back view unless the flag is
            // set again.
            this.panel.deeplinkHandled = false;
            BaseListFragmentPanel baseListFragmentPanel = this.panel;
            // A null aweme skips this step entirely, so the festival checks are never reached.
            if (aweme != null
                    && !PatchProxy.proxy(new Object[]{aweme}, baseListFragmentPanel, BaseListFragmentPanel.patchRedirect, false, 102481).isSupported
                    && ChristmasFestivalHelper.isChristmasActive() && baseListFragmentPanel.getCurrentFragment() != null) {
                CommercialUtils.isAdAweme(aweme);
            }
        }
    }
}
