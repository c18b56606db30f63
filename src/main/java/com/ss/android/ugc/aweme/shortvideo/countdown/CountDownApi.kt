package com.ss.android.ugc.aweme.shortvideo.countdown

import com.bytedance.als.ComponentApi

/** The record page's countdown as the registrar binds it. */
interface CountDownApi : ComponentApi {
    /** Counts down from three, a second a step, and then starts a segment; ignored while counting. */
    fun startCountDown()
}
