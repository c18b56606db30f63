package com.ss.android.ugc.aweme.sticker.senor

/**
 * Told the device's sensor readings that a sticker reacts to: the depth (x, y, z) and the rotation
 * as a quaternion with its timestamp.
 */
interface SensorDataListener {
    fun setDepth(x: Float, y: Float, z: Float)

    fun setRotation(quaternion: FloatArray, timestamp: Double)
}
