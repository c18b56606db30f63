package com.ss.android.ugc.gamora.recorder.speed

import com.bytedance.als.ComponentApi

/**
 * What the record page's speed component offers to the others.
 */
interface SpeedApi : ComponentApi
