package com.ss.android.ugc.aweme.shortvideo.ui.component

/** The record page's first frame: when the camera's came and when the effect's came (ms). */
data class FirstFrameData(val firstFrameTime: Long, val effectFirstFrameTime: Long)
