package com.ss.android.ugc.aweme.editSticker.downloader.base

/** Merges the download states (DownloadState ordinals) of the parts of one sticker. */
object EffectDownloadStateUtils {
    /**
     * Downloading while any part downloads, else not downloaded while any part is missing, else
     * downloaded (an empty list too).
     */
    @JvmStatic
    fun mergeStates(states: List<Int>): Int = when {
        states.contains(DownloadState.DOWNLOADING.ordinal) -> DownloadState.DOWNLOADING.ordinal
        states.contains(DownloadState.NOT_DOWNLOAD.ordinal) -> DownloadState.NOT_DOWNLOAD.ordinal
        else -> DownloadState.DOWNLOADED.ordinal
    }
}
