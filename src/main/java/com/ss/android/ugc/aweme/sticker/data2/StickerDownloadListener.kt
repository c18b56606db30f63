/*
 * Gives every IDownloadListener callback an empty body, so a subclass overrides only the download
 * events it needs and all others are ignored.
 */
package com.ss.android.ugc.aweme.sticker.data2

import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo

/**
 * No-op implementation of IDownloadListener; subclasses override what they need
 */
open class StickerDownloadListener : IDownloadListener {
    /**
     * Every DownloadInfo argument is nullable, so overrides must check it before use.
     */
    override fun onPrepare(info: DownloadInfo?) {}

    override fun onFirstStart(info: DownloadInfo?) {}

    override fun onStart(info: DownloadInfo?) {}

    override fun onFirstSuccess(info: DownloadInfo?) {}

    override fun onProgress(info: DownloadInfo?) {}

    override fun onSuccessed(info: DownloadInfo?) {}

    override fun onRetry(info: DownloadInfo?, e: BaseException?) {}

    override fun onCanceled(info: DownloadInfo?) {}

    override fun onRetryDelay(info: DownloadInfo?, e: BaseException?) {}

    override fun onPause(info: DownloadInfo?) {}

    /**
     * The failure and its BaseException are dropped here; override this to react to a failed
     * download.
     */
    override fun onFailed(info: DownloadInfo?, e: BaseException?) {}
}
