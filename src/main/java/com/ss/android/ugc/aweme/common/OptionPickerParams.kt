package com.ss.android.ugc.aweme.common

import com.ss.android.ugc.aweme.media.MvSourceItem

/**
 * The part of a video or picture that frames are taken from for the upload: its file, where the
 * part starts and how long it is (ms).
 */
class OptionPickerParams(@JvmField val videoPath: String?, @JvmField val start: Long, @JvmField val duration: Long)

/** The part of its source that an MV template's picked media plays. */
fun MvSourceItem.toVideoImageExtractBean(): OptionPickerParams = OptionPickerParams(source, sourceStartTime, duration)
