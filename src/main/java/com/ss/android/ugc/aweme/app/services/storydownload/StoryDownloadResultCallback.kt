/*
 * Forwards story API callback events to the given StoryApi: an empty result becomes a success with
 * no text, and a message becomes a failure.
 */
package com.ss.android.ugc.aweme.app.services.storydownload

import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.api.StoryApi.StoryApiCallback

class StoryDownloadResultCallback(val service: StoryApi) : StoryApiCallback {
    override fun onEmpty() {
        service.onSuccess("")
    }

    override fun onMessage(msg: String) {
        service.onFailure(msg)
    }

}
