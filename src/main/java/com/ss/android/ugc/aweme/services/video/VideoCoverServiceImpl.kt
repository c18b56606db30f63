package com.ss.android.ugc.aweme.services.video

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import bolts.Task
import com.ss.android.ugc.aweme.draft.model.Draft
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext
import com.ss.android.ugc.aweme.services.effect.IEffectService

/**
 * Makes covers for the external media callbacks. A photo movie's cover is its first picture,
 * decoded in the background and handed to the listener on the UI thread with its size; a movie
 * with no readable first picture gets null and 0 x 0. A draft's cover is the first frame of its
 * media file, read in the background and reported on the UI thread; a draft with no readable
 * frame fails with [COVER_UNAVAILABLE].
 */
class VideoCoverServiceImpl {

    fun getPhotoMovieCover(context: PhotoMovieContext, listener: PhotoMovieContext.CoverListener) {
        val first = context.mImageList?.firstOrNull()
        Task.callInBackground { first?.let { BitmapFactory.decodeFile(it) } }
            .continueWith({ task ->
                val cover = task.result
                listener.onCoverReady(cover, cover?.width ?: 0, cover?.height ?: 0)
            }, Task.UI_THREAD_EXECUTOR)
    }

    fun getVideoCoverByCallback(draft: Draft, callback: IEffectService.OnVideoCoverCallback) {
        Task.callInBackground {
            val retriever = MediaMetadataRetriever()
            try {
                draft.mediaFilePath?.let { retriever.setDataSource(it); retriever.getFrameAtTime(0) }
            } catch (e: RuntimeException) {
                null
            } finally {
                retriever.release()
            }
        }.continueWith({ task ->
            val cover = task.result
            if (cover != null) callback.onGetVideoCoverSuccess(cover) else callback.onGetVideoCoverFailed(COVER_UNAVAILABLE)
        }, Task.UI_THREAD_EXECUTOR)
    }

    companion object {
        const val COVER_UNAVAILABLE = -1
    }
}
