/*
 * Base download listener that, when a download succeeds, fails or is cancelled, first runs the
 * parent callback and then unregisters itself from the shared Downloader's main-thread listeners
 * for that download id. Subclasses get this cleanup without unregistering by hand. When the
 * callback receives a null DownloadInfo, nothing is removed.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment

/**
 * base listener remove logic
 *
 */
abstract class AbsEffectDownloadListener : AbsDownloadListener() {
    override fun onSuccessed(downloadInfo: DownloadInfo?) {
        super.onSuccessed(downloadInfo)
        downloadInfo?.let {
            // The application is cast to Context to reach the Downloader instance, and removal is
            // keyed by both the download id and this exact listener object.
            Downloader.getInstance(StickerEnvironment.getApplication() as Context).removeMainThreadListener(it.id, this)
        }
    }

    override fun onFailed(downloadInfo: DownloadInfo?, baseException: BaseException?) {
        super.onFailed(downloadInfo, baseException)
        downloadInfo?.let {
            Downloader.getInstance(StickerEnvironment.getApplication() as Context).removeMainThreadListener(it.id, this)
        }
    }

    override fun onCanceled(downloadInfo: DownloadInfo?) {
        super.onCanceled(downloadInfo)
        downloadInfo?.let {
            Downloader.getInstance(StickerEnvironment.getApplication() as Context).removeMainThreadListener(it.id, this)
        }

    }
}
