/*
 * Immutable request value pairing a call id with a camera_off integer.
 */
package com.bytedance.android.xr.xrsdk_api.model

data class SwitchCameraOnStatusRequest(
    val call_id: Long,
    val camera_off: Int
)
