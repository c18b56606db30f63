package com.ss.android.ugc.aweme.shortvideo.beauty

/**
 * One step of the recorder's beauty sequence, as RecordBeautyView.beautySequences sends it: the
 * beauty type it touches.
 */
class BeautyEvent(@JvmField val type: String)
