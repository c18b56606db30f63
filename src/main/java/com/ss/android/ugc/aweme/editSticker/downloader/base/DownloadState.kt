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

    /**
     * Empty companion object, so extensions can be declared on DownloadState.Companion.
     */
    companion object
}
