package com.ss.android.ugc.aweme.tools

/**
 * Asks the camera to switch to the front or to the rear lens; [isLive] when the switch comes
 * during a live shoot (the toolbar's mode observer selects the magic item then; a guess).
 */
class FrontRearChangeEvent private constructor(val isFront: Boolean, val isLive: Boolean = false) {
    /** The flash has no light on the front lens, so its toolbar item is disabled there. */
    val isDisabled: Boolean
        get() = isFront

    companion object {
        @JvmStatic
        fun toFront() = FrontRearChangeEvent(true)

        @JvmStatic
        fun toRear() = FrontRearChangeEvent(false)
    }
}
