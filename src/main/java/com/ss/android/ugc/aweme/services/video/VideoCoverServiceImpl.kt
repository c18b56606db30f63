package com.ss.android.ugc.aweme.services.video

import android.graphics.BitmapFactory
import bolts.Task
import com.ss.android.ugc.aweme.photomovie.PhotoMovieContext

/**
 * Makes covers for the external media callbacks. A photo movie's cover is its first picture,
 * decoded in the background and handed to the listener on the UI thread with its size; a movie
 * with no readable first picture gets null and 0 x 0.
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
}
