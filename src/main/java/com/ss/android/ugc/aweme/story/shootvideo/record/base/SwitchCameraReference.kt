/*
 * Function object that forwards a view to the host's onSwitchCamera, usable wherever a (View) ->
 * Unit is expected.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SwitchCameraReference(private val receiver: RecordHost): (View) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(view: View) {
        if (PatchProxy.proxy(
                arrayOf<Any>(view),
                this,
                changeQuickRedirect,
                false,
                190357
            ).isSupported
        ) {
            return
        }
        // Passes the same view through unchanged.
        receiver.onSwitchCamera(view)
    }

}
