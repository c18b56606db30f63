/*
 * Runnable that shows a dropdown tip anchored to a child of a PermissionSettingItem and records in
 * a PreferenceStore, under the given key, that it was shown. It does nothing when the item's
 * visibility is not 0, the activity is finishing or the anchor child is missing. In those cases
 * the key is not written, so a later run can still show the tip. Its guard is a static fragment
 * hook, called with null as the target.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.ies.dmt.ui.popup.DropdownPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.sharedpref.PreferenceStore;

public final class TipShowRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final PermissionSettingItem permissionItem;
    private final Activity activity;
    private final PreferenceStore preferenceStore;
    private final String key;

    TipShowRunnable(PermissionSettingItem permissionSettingItem, Activity activity, PreferenceStore store, String str) {
        this.permissionItem = permissionSettingItem;
        this.activity = activity;
        this.preferenceStore = store;
        this.key = str;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181447).isSupported) {
            return;
        }
        PermissionSettingItem permissionItem = this.permissionItem;
        Activity activity = this.activity;
        PreferenceStore preferenceStore = this.preferenceStore;
        String key = this.key;
        // The fragment's static handler has its own hot-patch hook
        if (!PatchProxy.proxy(new Object[]{permissionItem, activity, preferenceStore, key}, null, VideoPublishFragment.patchRedirect, true, 181578).isSupported && permissionItem.getVisibility() == 0) {
            if (activity.isFinishing()) {
                return;
            }
            View anchor = permissionItem.findViewById(2131172929);
            if (anchor != null) {
                DropdownPopup popup = new DropdownPopup.Builder(activity).setText(2131563191).setColor(activity.getResources().getColor(2131627346)).setDuration(3000L).setAutoDismiss(true).build();
                // The last two arguments come from the popup and anchor widths plus fixed dp
                // margins. For a 300 px popup, a 100 px anchor and 2 px per dp, they are 300 - 100
                // - 56 = 144 and 100 - 300 + 40 = -160. An anchor that has not been measured
                // reports width 0, which shifts both values.
                popup.show(anchor, 48, popup.getPopupWidth() - anchor.getMeasuredWidth() - (int) UIUtils.dip2Px(activity, 28.0F),
                        anchor.getMeasuredWidth() - popup.getPopupWidth() + (int) UIUtils.dip2Px(activity, 20.0F));
                // Remember that the tip has been shown
                preferenceStore.putBoolean(key, true);
            }
        }
    }
}
