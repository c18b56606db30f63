/*
 * Data class carrying an event state, which defaults to EVENT_CHANGED (1).
 */
package com.bytedance.android.xr.xrsdk_api.model

data class AvEvent(
    val state: Int = EVENT_CHANGED
) {

    companion object {
        const val EVENT_CHANGED = 1
    }
}
