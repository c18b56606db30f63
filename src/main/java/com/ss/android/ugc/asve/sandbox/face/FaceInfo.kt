package com.ss.android.ugc.asve.sandbox.face

/**
 * One face the recorder's face detection reports: how sure the detector is that it is a face
 * (0 to 1) and the gender it reads from it (GENDER_UNKNOWN, GENDER_MALE or GENDER_FEMALE).
 */
class FaceInfo(val score: Float, val gender: Int = GENDER_UNKNOWN) {
    companion object {
        const val GENDER_UNKNOWN = 0
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
    }
}
