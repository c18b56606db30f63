/*
 * Passes each fetch to the downloader and keeps the callbacks waiting on each url. Only one
 * download starts per url, and the downloader's events then answer all of its waiters together.
 * onPathChanged records the local file. onComplete hands that file to the waiters, or fails them
 * with -1 if no path was recorded. A negative status fails them all and clears that url's state.
 */
package com.ss.android.ugc.cut_ui_impl.fetcher

import com.ss.android.ugc.cut_downloader.CutDownloader
import com.ss.android.ugc.cut_downloader.DownloadListener
import com.ss.android.ugc.resourcefetcher.NetworkFileFetcher
import com.ss.android.ugc.resourcefetcher.ResourceFetcherCallBack

/**
 * A template's network files fetched through [CutDownloader] (the url is the download's key); a
 * "file://" url is already here. A failed status (negative) is the fetch's error.
 */
class NetworkFetcherAdapter(private val downloader: CutDownloader) : NetworkFileFetcher, DownloadListener {
    private val callbacks = HashMap<String, MutableList<ResourceFetcherCallBack>>()
    private val paths = HashMap<String, String>()

    init {
        // The adapter takes over the downloader's listener, so every download event for every key
        // comes here.
        downloader.listener = this
    }

    override fun fetch(path: String, callBack: ResourceFetcherCallBack) {
        if (path.startsWith("file://")) {
            callBack.notifySuccess(path.removePrefix("file://"))
            return
        }
        val waiting = callbacks.getOrPut(path) { mutableListOf() }
        waiting.add(callBack)
        // Only the first waiter for a url starts a download; a later fetch of the same url joins
        // the list and is answered by the same events.
        if (waiting.size == 1) downloader.download(path)
    }

    override fun onStatusChanged(key: String, status: Int) {
        if (status < 0) {
            paths.remove(key)
            callbacks.remove(key)?.forEach { it.notifyError(status, "download failed: $key") }
        }
    }

    override fun onComplete(key: String) {
        val path = paths.remove(key)
        val waiting = callbacks.remove(key) ?: return
        for (callBack in waiting) {
            if (path != null) callBack.notifySuccess(path) else callBack.notifyError(-1, "no file: $key")
        }
    }

    override fun onPathChanged(key: String, path: String) {
        paths[key] = path
    }
}
