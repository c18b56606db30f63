package com.ss.android.ugc.aweme.shortvideo.cut

import com.ss.android.vesdk.ROTATE_DEGREE

/** A clip's rotation in degrees as the engine takes it, as DefaultVideoEditor maps it. */
object RotationConverter {
    /** 90, 180 and 270 map to their rotation; any other value (0, -90, 450) to none. */
    @JvmStatic
    fun toVERotate(rotate: Int): ROTATE_DEGREE = when (rotate) {
        90 -> ROTATE_DEGREE.ROTATE_90
        180 -> ROTATE_DEGREE.ROTATE_180
        270 -> ROTATE_DEGREE.ROTATE_270
        else -> ROTATE_DEGREE.ROTATE_NONE
    }
}
