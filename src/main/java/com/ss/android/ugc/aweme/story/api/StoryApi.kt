package com.ss.android.ugc.aweme.story.api

/**
 * Receives the outcome of a story request: the result text on success, the message on failure.
 */
interface StoryApi {
    fun onSuccess(result: String)

    fun onFailure(msg: String)

    /** Raw answer of a story request: empty, or a message. */
    interface StoryApiCallback {
        fun onEmpty()

        fun onMessage(msg: String)
    }
}
