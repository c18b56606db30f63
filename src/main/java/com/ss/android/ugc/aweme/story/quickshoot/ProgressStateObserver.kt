/*
 * Handles a Triple of two ints and an optional Intent. When the first element is 12345 or 12346
 * and the record mode is 15, it refreshes the quick shoot mode, then stops recording and
 * dispatches a stop event.
 */
package com.ss.android.ugc.aweme.story.quickshoot

import android.content.Intent
import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.tools.RecordStopEvent
import com.ss.android.ugc.aweme.utils.getQuickShootMode

internal class ProgressStateObserver(private val component: QuickShootControlProgressComponent) :
        Observer<Triple<Int, Int, Intent?>> {
    override fun onChanged(it: Triple<Int, Int, Intent?>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 189348).isSupported) {
            return
        }
        // A null Triple, or any other first value, matches no branch, so nothing happens. The
        // second int and the Intent are never read.
        when (it?.first) {
            12345, 12346 ->
                if (component.getShortVideoContext().recordMode == 15) {
                    val quickShootMode = getQuickShootMode()
                    component.updateQuickShootMode(quickShootMode, false)
                    component.getRecordApi().stopRecord()
                    component.getRecordApi().dispatch(RecordStopEvent())
                }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
