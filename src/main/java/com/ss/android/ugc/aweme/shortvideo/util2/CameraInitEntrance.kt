package com.ss.android.ugc.aweme.shortvideo.util2

/** The name under which a camera type (the camera manager's open result) is logged. */
object CameraInitEntrance {
    @JvmStatic
    fun getCameraTypeName(cameraType: Int): String = "camera$cameraType"
}
