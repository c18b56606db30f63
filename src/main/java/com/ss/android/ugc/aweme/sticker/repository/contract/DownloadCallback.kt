/*
 * Receives download progress and failure reports for one effect, each with total and downloaded
 * sizes.
 */
package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.effectmanager.effect.model.Effect

interface DownloadCallback {
    fun onProgress(effect: Effect, totalSize: Long, downloadedSize: Int)

    /**
     * The error code may be null.
     */
    fun onError(
        effect: Effect,
        totalSize: Long,
        downloadedSize: Int,
        error: Exception,
        errorCode: Int?
    )
}
