/*
 * Drives an EffectController for effects that StickerUtils says need effect control. handle stores
 * the effect, shows the notice and installs a dismissal callback, and position changes with code
 * 52 and errors then choose between showing the guide and dismissing it. state keeps the last
 * reported position, which onError reuses.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.sticker.presenter.PresenterState
import com.ss.android.ugc.aweme.sticker.presenter.StickerPositionListener
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerSession
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectStickerHandler(
    val effectController: EffectController,
    val presenterState: PresenterState?
) : BaseStickerHandler(), StickerPositionListener {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    var effect: Effect? = null
    /**
     * Last position from onPositionChanged. handle resets it to 2, so onError shows the guide
     * until position 1 is reported.
     */
    var state: Int = 2
    var isDismissed = false

    override fun reset() {
        effect = null
        effectController.setNoticeVisible(false)
        effectController.setCallback(null)
    }

    /**
     * The position is recorded in state before the switch, so even unmatched values change what
     * onError does later.
     */
    override fun onPositionChanged(code: Int, position: Int, index: Int, label: String?) {
        if (!StickerUtils.needsEffectControl(effect)) {
            return
        }
        if (code != 52) {
            return
        }

        state = position
        when (position) {
            1 -> {
                if (isDismissed) {
                    return
                }
                val state = presenterState
                // Position 1 leaves the controller alone while the presenter is both shown and
                // busy. A null presenterState does not block the dismiss.
                if (state != null && state.isShown() && state.isBusy()) {
                    return
                }
                effectController.dismiss()
            }
            2 -> {
                effectController.showGuide()
            }
            3 -> {
                effectController.dismiss()
            }
            else -> {
            }
        }
    }

    override fun shouldHandle(session: StickerSession): Boolean {
        return true
    }

    override fun handle(result: StickerHandleResponse, session: StickerSession) {
        effect = session.effect
        if (!StickerUtils.needsEffectControl(effect)) {
            effectController.setNoticeVisible(false)
            return
        }

        isDismissed = false
        state = 2
        effectController.setNoticeVisible(true)

        effectController.setCallback(object : EffectController.Callback {
            override fun onDismissed() {
                // Reshows the presenter on the main thread 100 ms after dismissal, but only if it
                // exists and is not already shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    val state = presenterState
                    if (state != null && !state.isShown()) {
                        state.show()
                    }
                }, 100L)
            }
        })
    }

    fun onError(code: String, message: String, detail: String) {
        if (!StickerUtils.needsEffectControl(effect)) {
            return
        }

        isDismissed = false
        // Example: after position 1 an error dismisses; after 2, 3 or any other position it shows
        // the guide.
        if (state == 1) {
            effectController.dismiss()
        } else {
            effectController.showGuide()
        }
    }
}
