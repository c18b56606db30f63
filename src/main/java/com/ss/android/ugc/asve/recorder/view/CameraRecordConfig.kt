package com.ss.android.ugc.asve.recorder.view

/** What the camera records with: the green screen's background picture, set on its effect. */
class CameraRecordConfig {
    @JvmField
    val greenScreen = GreenScreen()

    class GreenScreen {
        /** The picture's path, null until one is set. */
        @JvmField
        var image: String? = null
    }
}
