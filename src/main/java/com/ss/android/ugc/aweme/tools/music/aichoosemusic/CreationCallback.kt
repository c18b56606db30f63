/*
 * Turns a Guava future of VideoCreation into a resumed coroutine. A LocalVideoCreation resumes
 * with its JSON from the shared Gson, and any other outcome resumes with null.
 */
package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import com.google.common.util.concurrent.FutureCallback
import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation
import com.ss.android.ugc.aweme.tools.music.json.GsonHolder
import kotlin.coroutines.Continuation

class CreationCallback(private val continuation: Continuation<String?>) : FutureCallback<VideoCreation> {

    override fun onSuccess(videoCreation: VideoCreation?) {
        // A null value also fails this is-check, so it takes the null path.
        if (videoCreation !is LocalVideoCreation) {
            continuation.resumeWith(Result.success(null))
            return
        }
        continuation.resumeWith(Result.success(GsonHolder.getGson().toJson(videoCreation)))
    }

    /**
     * A failure is folded into a null result, not passed on as an exception.
     */
    override fun onFailure(t: Throwable) {
        continuation.resumeWith(Result.success(null))
    }
}
