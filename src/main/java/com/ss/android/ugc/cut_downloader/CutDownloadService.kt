/*
 * Each startDownload starts its own thread, which fetches the url through Retrofit, writes the
 * body to cacheDir/cut_downloader/<MD5 of the url>, and posts the result to the main thread. The
 * single callback field is set by registerCallback and read only there.
 */
package com.ss.android.ugc.cut_downloader

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.cut_android.CacheDirs
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File

/**
 * The download service that [CutDownloader] binds (action "com.ss.android.ugc.cut_downloader.DOWNLOAD"):
 * each key is a file's url, downloaded through the network service into the cache; the callback
 * hears the path, then the end (or a status of -1 when the download fails), on the main thread.
 */
class CutDownloadService : Service() {
    interface FileApi {
        @Streaming
        @GET
        fun download(@Url url: String): Call<ResponseBody>
    }

    /**
     * Results are posted here, so the callback always runs on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    private var callback: DownloadListener.DownloadCallback? = null

    /**
     * A later registerCallback replaces the earlier callback.
     */
    private val binder = object : DownloadService.Stub() {
        override fun registerCallback(callback: DownloadListener.DownloadCallback) {
            this@CutDownloadService.callback = callback
        }

        override fun startDownload(key: String) {
            Thread({ download(key) }, "cut-download").start()
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    private fun download(key: String) {
        // The same url always maps to the same file, so a new download overwrites the old one.
        val file = File(File(cacheDir, "cut_downloader"), CacheDirs.getKey(key))
        val ok = try {
            val api = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                .createBuilder(API_HOST).build().create(FileApi::class.java)
            val response = api.download(key).execute()
            val body = response.body()
            // A non-2xx reply or an empty body counts as a failure.
            if (response.isSuccessful && body != null) {
                file.parentFile?.mkdirs()
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
        // With no callback registered, the result is dropped.
        main.post {
            if (ok) {
                callback?.onPathChanged(key, file.path)
                // The path is sent before onComplete.
                callback?.onComplete(key)
            } else {
                callback?.onStatusChanged(key, -1)
            }
        }
    }

    companion object {
        private const val API_HOST = "https://api.example/"
    }
}
