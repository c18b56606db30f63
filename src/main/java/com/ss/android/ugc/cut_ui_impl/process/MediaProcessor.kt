package com.ss.android.ugc.cut_ui_impl.process

import com.ss.android.ugc.cut_ui.MediaItem

/** Turns a template's media item into what the compressor takes: the clip's file. */
object MediaProcessor {
    @JvmStatic
    fun convert(item: MediaItem): String = item.path
}
