package com.ss.android.ugc.aweme.common.download

/**
 * Told how a file download ended: the saved file's path, or the error with its message and code.
 */
interface FileDownloadCallback {
    fun onSuccess(url: String, filePath: String)

    fun onFailure(error: Exception?, message: String?, code: Int?)
}
