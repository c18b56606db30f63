package com.ss.android.ugc.aweme.port.`in`

/**
 * The record service that AppServices hands out (recordService): it holds the camera that the
 * record screens share. Stand-in for the device camera, which this build does not drive: a
 * camera controller only keeps whether it is open.
 */
class RecordService {
    private val controller = CameraController()

    fun cameraController(): CameraController = controller

    class CameraController {
        /** True from open until release. */
        var isOpen = false
            private set

        fun open() {
            isOpen = true
        }

        fun release() {
            isOpen = false
        }
    }
}
