package com.ss.android.ugc.cut_downloader

/**
 * Told how each download (by key) goes: its status (a negative one is a failure), the path of the
 * file once known, and its end.
 */
interface DownloadListener {
    fun onStatusChanged(key: String, status: Int)

    fun onComplete(key: String)

    fun onPathChanged(key: String, path: String)

    /** What the download service calls back, keys and paths as the service sends them. */
    abstract class DownloadCallback {
        abstract fun onStatusChanged(key: String?, status: Int)

        abstract fun onComplete(key: String?)

        abstract fun onPathChanged(key: String?, path: String?)
    }
}
