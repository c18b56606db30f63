/*
 * Flips a toolbar icon between 0 and -180 degrees over 300 ms on each tap, as one shared listener
 * with no per-view state.
 */
package com.ss.android.ugc.aweme.toolbar

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.recorder.toolbar.ToolbarItem

object ToolbarFlipListener : ToolbarItem.OnClickListener {

    @JvmStatic
    var patchRedirect: ChangeQuickRedirect? = null

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any>(v), this, patchRedirect, false, 191830).isSupported) {
            return
        }
        // Only an exact 0 rotation flips to -180; any other angle, even mid-animation, returns to
        // 0.
        if (v.rotation == 0f) {
            v.animate().rotation(-180f).setDuration(300L).start()
        } else {
            v.animate().rotation(0f).setDuration(300L).start()
        }
    }
}
