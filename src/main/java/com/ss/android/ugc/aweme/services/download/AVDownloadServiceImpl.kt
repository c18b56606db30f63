/*
 * Downloads a URL to a given folder and file name through the socialbase Downloader, and reports
 * the outcome to an optional FileDownloadCallback. downloadFile builds and starts the request and
 * attaches an anonymous AbsDownloadListener. Only that listener's failure and success callbacks
 * are passed on to the callback. On success, getFullFilePath rebuilds where the file was saved
 * from the DownloadInfo.
 */
package com.ss.android.ugc.aweme.services.download

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.common.download.FileDownloadCallback
import com.ss.android.ugc.aweme.common.download.EventRecorder
import com.ss.android.ugc.aweme.port.`in`.AppServices
import java.io.File

class AVDownloadServiceImpl : EventRecorder {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A null listener still starts the download; the outcome is then not reported anywhere in this
     * class.
     */
    override fun downloadFile(url: String, filePath: String, fileName: String, listener: FileDownloadCallback?) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(
                    url,
                    filePath,
                    fileName,
                    listener
                ), this, changeQuickRedirect, false, 165231
            )
            if (patchProxyResult.isSupported) {
                return
            }
        }
        // Each call builds and starts a separate request, with its own listener object that
        // captures this call's callback.
        Downloader.with(AppServices.getContext())
            .url(url)
            .savePath(filePath)
            .name(fileName)
            .subThreadListener(object : AbsDownloadListener() {
                // Inside these overrides, this is the listener object rather than the service, so
                // that object is what the patch hook receives.
                override fun onFailed(info: DownloadInfo?, e: BaseException?) {
                    if (changeQuickRedirect != null) {
                        val patchProxyResult = PatchProxy.proxy(
                            arrayOf<Any?>(info, e),
                            this,
                            changeQuickRedirect,
                            false,
                            165229
                        )
                        if (patchProxyResult.isSupported) {
                            return
                        }
                    }
                    super.onFailed(info, e)
                    // The base handling runs first. A null exception reaches the callback as a
                    // null error, message and code.
                    listener?.onFailure(e, e?.errorMessage, e?.errorCode)
                }

                override fun onProgress(info: DownloadInfo?) {
                    if (changeQuickRedirect != null) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(info),
                                this,
                                changeQuickRedirect,
                                false,
                                165227
                            ).isSupported
                        ) {
                            return
                        }
                    }
                    super.onProgress(info)
                    val progress = info?.curBytes
                    val total = info?.totalBytes
                }

                // Start events go only to the base listener and are not reported to the callback.
                override fun onStart(info: DownloadInfo?) {
                    if (changeQuickRedirect != null) {
                        val patchProxyResult = PatchProxy.proxy(
                            arrayOf<Any?>(info),
                            this,
                            changeQuickRedirect,
                            false,
                            165230
                        )
                        if (patchProxyResult.isSupported) {
                            return
                        }
                    }
                    super.onStart(info)
                }

                override fun onSuccessed(info: DownloadInfo?) {
                    if (changeQuickRedirect != null) {
                        val patchProxyResult = PatchProxy.proxy(
                            arrayOf<Any?>(info),
                            this,
                            changeQuickRedirect,
                            false,
                            165228
                        )
                        if (patchProxyResult.isSupported) {
                            return
                        }
                    }
                    super.onSuccessed(info)
                    // Success is reported after the base handling. A null URL in info is passed on
                    // as an empty string, and a null info gives an empty path from
                    // getFullFilePath.
                    listener?.onSuccess(info?.url ?: "", getFullFilePath(info))
                }
            })
            .download()
    }

    /**
     * Joins the saved folder and the file name, adding File.separator only when the folder does
     * not already end in "/". For example, savePath "cache/" with name "a.mp4" gives
     * "cache/a.mp4", and savePath "cache" gives "cache" plus the separator plus "a.mp4", which is
     * "cache/a.mp4" on Android.
     */
    fun getFullFilePath(info: DownloadInfo?): String {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 165232)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
        }
        if (info == null) {
            return ""
        }
        return if (info.savePath?.endsWith("/") == true) {
            "${info.savePath}${info.name}"
        } else {
            "${info.savePath}${File.separator}${info.name}"
        }
    }
}
