/*
 * Runnable that reports an entry to the downloader's listener: its path if set, otherwise its
 * status.
 */
package com.ss.android.ugc.cut_downloader

class ResultDispatcher(
  private val downloader: CutDownloader,
  private val entry: CutDownloader.DownloadEntry,
  private val key: String
) : Runnable {
  override fun run() {
    entry.path?.let {
      downloader.listener?.onPathChanged(key, it)
    } ?: let {
      downloader.listener?.onStatusChanged(key, entry.status)
    }
  }
}
