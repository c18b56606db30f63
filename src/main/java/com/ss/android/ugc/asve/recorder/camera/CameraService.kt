package com.ss.android.ugc.asve.recorder.camera

/** The recorder's camera as the sticker sensors drive it: the depth and the rotation (a quaternion with its timestamp). */
interface CameraService {
    fun setDepth(x: Float, y: Float, z: Float)

    fun setRotation(quaternion: FloatArray, timestamp: Double)
}
