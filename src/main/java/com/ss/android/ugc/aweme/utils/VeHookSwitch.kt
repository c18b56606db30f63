package com.ss.android.ugc.aweme.utils

/** Whether the VE SDK's hooks are on for this process (the loader turns them on by experiment). */
object VeHookSwitch {
    @Volatile
    var enabled: Boolean = false
}
