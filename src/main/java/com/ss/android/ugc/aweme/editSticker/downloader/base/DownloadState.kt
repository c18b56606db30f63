package com.ss.android.ugc.aweme.editSticker.downloader.base

/**
 * 每个Sticker的下载状态
 */
enum class DownloadState {
    /**
     * 已下载
     */
    DOWNLOADED,

    /**
     * 未下载
     */
    NOT_DOWNLOAD,

    /**
     * 下载中
     */
    DOWNLOADING;

    companion object {
        /** The state of an ordinal; an unknown one counts as not downloaded. */
        @JvmStatic
        fun getDownloadState(state: Int): DownloadState = values().getOrElse(state) { NOT_DOWNLOAD }
    }
}
