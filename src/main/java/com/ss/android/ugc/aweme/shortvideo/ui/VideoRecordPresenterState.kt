/*
 * Supplies the sticker presenter with record-page state: readiness, busy and visibility checks,
 * sticker presence, and actions for the next click and for showing the panel. Its answers come
 * from the activity's live effect controller, event bus, short-video context, record control API
 * and record presenter.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.bytedance.framwork.core.utils.ListUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.presenter.PresenterState
import com.ss.android.ugc.aweme.tools.NextClickEvent
import com.ss.android.ugc.aweme.tools.RecordStopEvent

class VideoRecordPresenterState internal constructor(private val activity: VideoRecordNewActivity) : PresenterState {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun isReadyToRecord(): Boolean {
        if (redirect != null) {
            val proxy = PatchProxy.proxy(arrayOf<Any>(), this, redirect,
                    false, 181628)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
        }
        // With no live effect controller, no effect state or no event bus, the page counts as
        // ready. Otherwise readiness follows the event bus's next-enabled value.
        if (activity.liveEffectController == null) {
            return true
        }
        if (activity.liveEffectController.effectState() == null) {
            return true
        }
        return if (activity.eventBus != null) {
            activity.eventBus.nextEnabledState().getValue() as Boolean
        } else {
            true
        }
    }

    override fun onNextClicked() {
        if (redirect != null
                && PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 181630).isSupported) {
            return
        }
        // The stop event is sent ahead of the click_next event.
        activity.eventBus.stopRecording(RecordStopEvent())
        activity.eventBus.dispatch(
                NextClickEvent("click_next"))
    }

    override fun hasStickers(): Boolean {
        if (redirect != null) {
            val proxy = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 181629)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
        }

        // A null context or an empty sticker list gives false.
        if (activity.shortVideoContext == null) {
            return false
        }
        return if (!ListUtils.isEmpty(activity.shortVideoContext.stickerList())) {
            true
        } else false
    }

    /** Whether the record page's sticker panel shows. */
    override fun isShown(): Boolean = activity.recordPresenter()?.getVisibleLiveData()?.value == true

    /** Whether a segment is being recorded. */
    override fun isBusy(): Boolean = activity.recordControlApi.getRecordState().getValue()?.isIdle == false

    /**
     * Runs the runnable directly on the calling thread rather than posting it.
     */
    override fun show() = VideoRecordRunnable(activity).run()
}
