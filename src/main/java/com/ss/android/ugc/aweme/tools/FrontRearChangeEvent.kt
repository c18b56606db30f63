package com.ss.android.ugc.aweme.tools

/**
 * Asks the camera to switch to the front or to the rear lens.
 */
class FrontRearChangeEvent private constructor(val isFront: Boolean) {
    companion object {
        @JvmStatic
        fun toFront() = FrontRearChangeEvent(true)

        @JvmStatic
        fun toRear() = FrontRearChangeEvent(false)
    }
}
