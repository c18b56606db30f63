package com.ss.android.ugc.aweme.editSticker.text.effect

/**
 * What the effect text panel asks of its text and font downloaders: an item's download state, as
 * a DownloadState ordinal (EffectDownloadStateUtils merges several).
 */
interface EffectDownloader<T> {
    fun getDownloadState(item: T): Int
}

/** The panel layout's name for the same downloader. */
typealias Downloader2<T> = EffectDownloader<T>
