/*
 * Runs at the end of a touch on the preview. It reports edit_mv_pic, schedules playRunnable on the
 * player container after 3000 ms, and then starts or pauses playback. The choice uses the flags
 * that StopPlaybackAction records at touch start, when both actions are built with the same Ref
 * objects.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.preview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Ref

class ResumePlaybackAction internal constructor(
    private val isCurPlaying: Ref.BooleanRef,
    private val isTouchMoved: Ref.BooleanRef,
    private val activity: MvCutClipActivity
) : () -> Unit {

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 196325).isSupported) {
            return
        }
        ClipEventReporter.report(
            "edit_mv_pic",
            activity.templateInfo,
            activity.clickPosition,
            activity.eventExtra
        )
        activity.playerContainer.postDelayed(activity.playRunnable, 3000L)
        // A tap toggles playback, a drag keeps the state from before the touch
        if (isCurPlaying.element) {
            if (!isTouchMoved.element) {
                activity.pausePlay()
                return
            }
        } else if (isTouchMoved.element) {
            activity.pausePlay()
            return
        }
        activity.startPlay()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
