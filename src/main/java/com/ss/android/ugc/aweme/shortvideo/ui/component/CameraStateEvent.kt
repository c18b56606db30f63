package com.ss.android.ugc.aweme.shortvideo.ui.component

/**
 * Tells the camera whether its preview takes taps: a panel shown over it, or a reaction window
 * being dragged (fromReaction), sends false, and true again when it goes.
 */
class CameraStateEvent @JvmOverloads constructor(val enabled: Boolean, val fromReaction: Boolean = false)
