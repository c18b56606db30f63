/*
 * Shows a toast for a message on whichever activity ActivityTracker reports as current, falling
 * back to a fixed string resource when PreviewHelper.isValid rejects the message.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.sku

import android.app.Activity
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.bytedance.ies.ugc.appcontext.ActivityTracker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commerce.sdk.preview.PreviewHelper

object ECSkuPanelToastAction : (String) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(message: String) {
        // When a patch handles the call, the method returns here and no toast is shown.
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 66759).isSupported) {
            return
        }
        val activity: Activity? = ActivityTracker.currentActivity()
        // With no current activity, the message is dropped without any output.
        if (activity != null) {
            if (PreviewHelper.isValid(message)) {
                ToastUtils.makeText(activity, message).show()
            } else {
                ToastUtils.makeText(activity, 2131565829).show()
            }
        }
    }
}
