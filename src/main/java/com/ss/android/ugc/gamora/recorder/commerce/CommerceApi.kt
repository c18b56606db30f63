package com.ss.android.ugc.gamora.recorder.commerce

import com.bytedance.als.ComponentApi

/**
 * What the record page's commerce component offers to the others.
 */
interface CommerceApi : ComponentApi
