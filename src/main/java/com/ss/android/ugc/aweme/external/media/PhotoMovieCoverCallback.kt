/*
 * When invoked, asks a new VideoCoverServiceImpl for the cover of photoMovieContext and relays
 * what reaches the CoverListener to the optional callback. The listener receives the bitmap with
 * startRotation and projection. Only the bitmap is forwarded. invoke and onCoverReady each check
 * their own Robust redirect, so each step can be patched on its own.
 */
package com.ss.android.ugc.aweme.external.media

import android.graphics.Bitmap

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService.IGetInfoCallback
import com.ss.android.ugc.aweme.services.video.VideoCoverServiceImpl

class PhotoMovieCoverCallback internal constructor(private val photoMovieContext: PhotoMovieContext,
                                       private val callback: IGetInfoCallback?) : Function0<Unit> {

    override operator fun invoke() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 94772).isSupported) {
            return
        }

        val iVideoCoverService = VideoCoverServiceImpl()
        iVideoCoverService.getPhotoMovieCover(photoMovieContext,
                object : PhotoMovieContext.CoverListener {

                    // A null coverBitmap goes straight to finish, so the caller sees null rather
                    // than an error code.
                    override fun onCoverReady(coverBitmap: Bitmap?, startRotation: Int, projection: Int) {
                        if (PatchProxy.proxy(arrayOf(coverBitmap, startRotation, projection), this, coverListenerRedirect, false, 94771).isSupported) {
                            return
                        }

                        callback?.finish(coverBitmap)
                    }
                })
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // patch redirect of the cover listener
        var coverListenerRedirect: ChangeQuickRedirect? = null
    }
}
