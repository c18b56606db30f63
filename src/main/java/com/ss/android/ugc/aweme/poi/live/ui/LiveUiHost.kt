package com.ss.android.ugc.aweme.poi.live.ui

/**
 * The live room's place card that is on screen, if any, so the close dialog can close it.
 */
object LiveUiHost {
    interface LiveWidget {
        fun close()
    }

    @JvmField
    var mLiveWidget: LiveWidget? = null
}
