package com.ss.android.ugc.aweme.common.download

/**
 * The tools' file download: fetches a url into filePath/fileName and tells the callback how it
 * ended.
 */
interface EventRecorder {
    fun downloadFile(url: String, filePath: String, fileName: String, listener: FileDownloadCallback?)
}
