/*
 * Exposes two static helpers that each take a nullable Dialog: one dismisses it through
 * DialogUtils, the other cancels it when it is non-null.
 */
package com.ss.android.ugc.aweme.widgetcompat

import android.app.Dialog
import com.ss.android.ugc.tools.view.d.DialogUtils

object DialogHelper {
    @JvmStatic
    fun dismissDialog(dialog: Dialog?) {
        DialogUtils.dismissSafely(dialog)
    }

    @JvmStatic
    fun cancelDialog(dialog: Dialog?) {
        dialog?.cancel()
    }
}
