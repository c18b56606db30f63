package com.ss.android.ugc.aweme.shortvideo.publish

/**
 * The on-device model that picks the export settings, as the settings deliver it: the scene it
 * serves, where its package is fetched from and its kind (2 tflite, 3 bytenn).
 */
class SmartCompileModel(
    @JvmField val scene: String = "",
    @JvmField val packageUrl: String = "",
    @JvmField val type: Int = 0
)
