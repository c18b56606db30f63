package com.ss.android.ugc.aweme.services.cutvideo

import android.content.Context

/** Hands out the cut and display views, each already holding its implementation. */
interface ICutVideoService {
    fun getCutVideoView(context: Context): CutVideoView

    fun getDisplayVideoView(context: Context): DisplayVideoView
}
