/*
 * Provides a do-nothing base for download callbacks, so a subclass overrides only the events it
 * needs. Most callbacks first pass their arguments to PatchProxy and return at once if a patch
 * reports it handled the call; otherwise they fall through and do nothing. onSuccessed and
 * onFailed skip that check and are simply empty.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo

open class DefaultDownloadListener : IDownloadListener {
    companion object {
        /**
         * Shared by every instance and passed to each PatchProxy check; when it is null, no patch
         * applies and the guarded callbacks do nothing.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onPrepare(entity: DownloadInfo) {
        // The same guard appears in each callback here: a supported result means a patch handled
        // the call. Either way the method has no further effect of its own.
        if (PatchProxy.proxy(arrayOf<Any>(entity), this, patchRedirect, false, 173503).isSupported) {
            return
        }
    }

    override fun onStart(entity: DownloadInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(entity), this, patchRedirect, false, 173509).isSupported) {
            return
        }
    }

    override fun onProgress(entity: DownloadInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(entity), this, patchRedirect, false, 173504).isSupported) {
            return
        }
    }

    override fun onFirstStart(entity: DownloadInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(entity), this, patchRedirect, false, 173511).isSupported) {
            return
        }
    }

    override fun onFirstSuccess(entity: DownloadInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(entity), this, patchRedirect, false, 173505).isSupported) {
            return
        }
    }

    /**
     * Takes a nullable DownloadInfo and has no patch guard, unlike the callbacks around it.
     */
    override fun onSuccessed(entity: DownloadInfo?) {}
    override fun onRetry(entity: DownloadInfo, e: BaseException) {
        if (PatchProxy.proxy(arrayOf<Any>(entity, e), this, patchRedirect, false, 173510).isSupported) {
            return
        }
    }

    override fun onRetryDelay(entity: DownloadInfo, e: BaseException) {
        if (PatchProxy.proxy(arrayOf<Any>(entity, e), this, patchRedirect, false, 173508).isSupported) {
            return
        }
    }

    /**
     * Like onSuccessed, both arguments may be null and nothing runs unless a subclass overrides
     * it.
     */
    override fun onFailed(entity: DownloadInfo?, e: BaseException?) {}
    override fun onPause(entity: DownloadInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(entity), this, patchRedirect, false, 173506).isSupported) {
            return
        }
    }

    override fun onCanceled(entity: DownloadInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(entity), this, patchRedirect, false, 173507).isSupported) {
            return
        }
    }
}
