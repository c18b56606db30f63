/*
 * A one-argument function that builds and shows a ClosePoiDialog each time it is invoked.
 * Confirming that dialog closes the live widget held by LiveUiHost.
 */
package com.ss.android.ugc.aweme.poi.live.ui

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class LiveDialogShowAction(val context: Context) : Function1<Long, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The Long argument reaches only the patch proxy; the dialog never uses it.
     */
    override fun invoke(p1: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any>(p1), this, changeQuickRedirect, false, 150007)
                .isSupported) return

        ClosePoiDialog(context) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(), this, changeQuickRedirect, false, 150006)
                    .isSupported) return@ClosePoiDialog
            // Because of the safe call, confirming does nothing when no live widget is set.
            LiveUiHost.mLiveWidget?.close()
        }.show()
    }
}
