/*
 * Runnable that posts its fixed SequencedFlag to the default EventBus when run, so the post can be
 * deferred to whatever executes the runnable.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.greenrobot.eventbus.EventBus

class EventPostRunnable(private val flag: SequencedFlag) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun run() {
        // When the Robust patch proxy reports the call as supported, nothing is posted.
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                85307
            ).isSupported
        ) {

            return
        }
        EventBus.getDefault().post(flag)
    }

}
