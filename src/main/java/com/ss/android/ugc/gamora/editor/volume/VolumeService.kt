package com.ss.android.ugc.gamora.editor.volume

import com.bytedance.als.ComponentApi

/** The editor's volume panel as the toolbar reaches it: show opens the panel. */
interface VolumeService : ComponentApi {
    fun show()
}
