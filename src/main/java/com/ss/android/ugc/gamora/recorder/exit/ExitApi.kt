package com.ss.android.ugc.gamora.recorder.exit

import com.bytedance.als.ComponentApi

/**
 * What the record page's exit component offers to the others.
 */
interface ExitApi : ComponentApi, RecordExitHandler
