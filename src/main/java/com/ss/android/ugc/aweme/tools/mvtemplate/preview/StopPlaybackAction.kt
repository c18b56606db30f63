/*
 * Runs at the start of a touch on the preview. It cancels the pending playRunnable, calls show on
 * the player container, records whether playback was running, clears the moved flag and pauses.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Ref

class StopPlaybackAction internal constructor(
    private val isCurPlaying: Ref.BooleanRef,
    private val isTouchMoved: Ref.BooleanRef,
    private val activity: MvCutClipActivity
) : () -> Unit {

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 196323).isSupported) {
            return
        }
        activity.playerContainer.removeCallbacks(activity.playRunnable)
        activity.playerContainer.show()
        // Read before pausePlay so the snapshot holds the state from before the touch.
        isCurPlaying.element = activity.isPlaying
        isTouchMoved.element = false
        activity.pausePlay()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
