package com.ss.android.ugc.aweme.sticker.repository.contract

/**
 * 下载错误返回信息封装
 */
data class StickerDownloadInfo(
    val errorCode: Int? = null,
    val errorMsg: String? = null,
    val totalSize: Long = 0
)
