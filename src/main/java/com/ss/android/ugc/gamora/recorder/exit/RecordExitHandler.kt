package com.ss.android.ugc.gamora.recorder.exit

import com.bytedance.als.ComponentApi

/** Leaves the record page (the MV sheet's preview asks for it). */
interface RecordExitHandler : ComponentApi {
    fun exit()
}
