/*
 * Implements every VideoEngineListener callback with a handler that takes no action, so a subclass
 * only overrides the engine events it cares about. Since the class is open, it can be subclassed
 * or passed to an engine as it is.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.player

import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.utils.Error

/**
 * Every callback here ignores its arguments, so an instance used on its own reacts to no engine
 * event.
 */
open class PlayerListener : VideoEngineListener {

    override fun onBufferingUpdate(engine: TTVideoEngine, percent: Int) {
    }

    override fun onCompletion(engine: TTVideoEngine) {
    }

    override fun onLoadStateChanged(engine: TTVideoEngine, state: Int) {
    }

    override fun onError(error: Error?) {
        "onError:${error?.code},${error?.description}"
    }

    override fun onPlaybackStateChanged(engine: TTVideoEngine, type: Int) {
    }

    override fun onPrepared(engine: TTVideoEngine) {
    }

    override fun onPrepare(engine: TTVideoEngine) {
    }

    override fun onRenderStart(engine: TTVideoEngine) {
    }

    override fun onStreamChanged(engine: TTVideoEngine, type: Int) {
    }

    override fun onVideoStatusException(status: Int) {
    }

    override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) {
    }
}
