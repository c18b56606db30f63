/*
 * Switches the camera between front and rear when a sticker position callback asks for it, and
 * otherwise passes sticker tasks along a handler chain untouched. onPositionChanged reacts only to
 * type 71: it posts a task to a main-looper Handler, and that task applies a front or rear change
 * event or queries the camera index, chosen by subType. Every method first asks the patch
 * redirect, and a supported result replaces the normal body.
 */
package com.ss.android.ugc.aweme.sticker.types.flip

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.sticker.presenter.StickerPositionListener
import com.ss.android.ugc.aweme.sticker.presenter.handler.HandlerChain
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleResponse
import com.ss.android.ugc.aweme.sticker.presenter.handler.result.StickerHandleTask
import com.ss.android.ugc.aweme.tools.FrontRearChangeEvent

class FrontRearFlipHandler(
    @JvmField val cameraApiComponent: CameraComponent
) : StickerPositionListener, HandlerChain {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        // Redirect used by the camera switch task posted to the handler
        @JvmField
        var flipTaskPatchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created on first access and bound to the main looper, so posted camera calls run on the main
     * thread whichever thread delivers the callback.
     */
    private val handlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /**
     * A supported patch result supplies the Handler; otherwise the lazily built main-looper one is
     * used.
     */
    private val handler: Handler
        get() {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                187439
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Handler
            }
            return handlerLazy.value
        }

    override fun intercept(
        session: StickerHandleTask,
        chain: HandlerChain.Next
    ): StickerHandleResponse {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(session, chain),
            this,
            patchRedirect,
            false,
            187437
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as StickerHandleResponse
        }

        // The handler does no sticker work itself, so unpatched every task goes straight to the
        // next link and its response is returned unchanged.
        return chain.proceed(session)
    }

    override fun onPositionChanged(type: Int, subType: Int, retCode: Int, msg: String?) {
        // Copied into a local val so the posted Runnable captures a fixed value.
        val subType2 = subType
        if (!PatchProxy.proxy(
                arrayOf<Any?>(type, subType2, retCode, msg),
                this,
                patchRedirect,
                false,
                187438
            ).isSupported
        ) {
            // Any other type is ignored.
            if (type == 71) {
                val handler = this.handler
                // Posting queues the camera change behind work already on the main looper, so
                // switches from successive callbacks run in arrival order.
                handler.post(object : Runnable {
                    override fun run() {
                        // The posted task has its own redirect, so it can be replaced on its own
                        // when it finally runs.
                        if (!PatchProxy.proxy(arrayOf<Any?>(), this, flipTaskPatchRedirect, false, 187435).isSupported) {
                            if (subType2 == 1) {
                                cameraApiComponent.applyToolEvent(FrontRearChangeEvent.toFront())
                            } else if (subType2 == 2) {
                                cameraApiComponent.applyToolEvent(FrontRearChangeEvent.toRear())
                            } else if (subType2 == 3) {
                                // Subtype 3 only queries the index; any subtype other than 1, 2 or
                                // 3 does nothing.
                                cameraApiComponent.queryCameraIndex()
                            }
                        }
                    }
                })
            }
        }
    }
}
