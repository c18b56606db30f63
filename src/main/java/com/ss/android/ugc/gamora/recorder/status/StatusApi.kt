package com.ss.android.ugc.gamora.recorder.status

import com.bytedance.als.ComponentApi

/**
 * What the record page's status component offers to the others.
 */
interface StatusApi : ComponentApi
