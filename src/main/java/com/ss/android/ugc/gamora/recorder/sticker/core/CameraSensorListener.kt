/*
 * Passes sensor data on to the camera service. Rotation quaternions and their timestamps go
 * through unchanged, while depth is cut down to its z component alone.
 */
package com.ss.android.ugc.gamora.recorder.sticker.core

import com.ss.android.ugc.asve.recorder.camera.CameraService
import com.ss.android.ugc.aweme.sticker.senor.SensorDataListener

class CameraSensorListener(private val cameraService: CameraService) : SensorDataListener {

    override fun setDepth(x: Float, y: Float, z: Float) {
        // 只传递第三个值，前两个固定为0
        cameraService.setDepth(0f, 0f, z)
    }

    override fun setRotation(quaternion: FloatArray, timestamp: Double) {
        cameraService.setRotation(quaternion, timestamp)
    }
}
