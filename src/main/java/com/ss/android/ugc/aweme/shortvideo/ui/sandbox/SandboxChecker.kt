package com.ss.android.ugc.aweme.shortvideo.ui.sandbox

import android.content.Context
import com.ss.android.ugc.asve.monitor.AsveInitTimer

/** Whether the recorder runs in its sandbox process, as the recorder's init set it. */
class SandboxChecker {
    companion object {
        fun isSandbox(context: Context): Boolean = AsveInitTimer.sandboxMode
    }
}
