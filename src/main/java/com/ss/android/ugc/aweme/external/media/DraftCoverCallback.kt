/*
 * When invoked, asks a new VideoCoverServiceImpl for the cover of draft and forwards the outcome
 * through an anonymous OnVideoCoverCallback. The callback gets the bitmap on success and null on
 * failure. finish runs from whichever cover method the service calls, so it need not happen before
 * invoke returns. invoke and both cover methods each check a Robust redirect first, so each step
 * can be patched on its own.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.Bitmap

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.services.effect.IEffectService
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback
import com.ss.android.ugc.aweme.services.video.VideoCoverServiceImpl

class DraftCoverCallback internal constructor(private val draft: Draft,
                                  private val callback: IGetInfoCallback?) : Function0<Unit> {

    override operator fun invoke() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 94776).isSupported) {
            return
        }

        // A new service instance is created on every invoke, so no state carries over between
        // calls.
        val iVideoCoverService = VideoCoverServiceImpl()
        iVideoCoverService.getVideoCoverByCallback(draft,
                object : IEffectService.OnVideoCoverCallback {
                    override fun onGetVideoCoverSuccess(bitmap: Bitmap) {
                        if (PatchProxy.proxy(arrayOf(bitmap), this, coverCallbackRedirect, false, 94774).isSupported) {
                            return
                        }

                        callback?.finish(bitmap)
                    }

                    override fun onGetVideoCoverFailed(errorCode: Int) {
                        if (PatchProxy.proxy(arrayOf(errorCode), this, coverCallbackRedirect, false, 94775).isSupported) {
                            return
                        }

                        // errorCode is dropped, so the receiver sees only null and cannot tell one
                        // failure from another.
                        callback?.finish(null)
                    }
                })
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // patch redirect of the video cover callback
        var coverCallbackRedirect: ChangeQuickRedirect? = null
    }
}
