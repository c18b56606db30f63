/*
 * Enumerates the camera's lifecycle states: opened, failed to open, changed, and closed.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import com.meituan.robust.ChangeQuickRedirect

enum class CameraState {
    STATE_OPEN,
    STATE_OPEN_FAILED,
    STATE_CHANGED,
    STATE_CLOSED;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
