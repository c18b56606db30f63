package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker

/**
 * The story recorder's sticker state: a sticker is on the camera (active) or not. Its state
 * listeners hear each change, on the thread that made it.
 */
class StickerManager {
    interface StateListener {
        fun onActivated()

        fun onDeactivated()
    }

    private val listeners = mutableListOf<StateListener>()
    var isActive = false
        private set

    fun addStateListener(listener: StateListener) {
        listeners.add(listener)
    }

    fun setActive(active: Boolean) {
        if (active == isActive) {
            return
        }
        isActive = active
        listeners.toList().forEach { if (active) it.onActivated() else it.onDeactivated() }
    }
}
