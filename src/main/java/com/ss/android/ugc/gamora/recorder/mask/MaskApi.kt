package com.ss.android.ugc.gamora.recorder.mask

import com.bytedance.als.ComponentApi

/**
 * What the record page's mask component offers to the others.
 */
interface MaskApi : ComponentApi
