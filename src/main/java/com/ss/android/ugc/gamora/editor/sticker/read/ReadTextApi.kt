/*
 * Exposes a Retrofit interface for submitting text and fetching text audio by key. The interface
 * is built from the app's network service only when api is first read.
 */
package com.ss.android.ugc.gamora.editor.sticker.read

import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Query
import com.ss.android.ugc.aweme.port.`in`.AppServices
import io.reactivex.Observable

class ReadTextApi {
    interface Api {
        @POST("/media/api/text/speech/submit/")
        fun submitText(@Query("req_text") text: String): Observable<SubmitResponse>

        @GET("/media/api/text/speech/fetch/")
        fun fetchTextAudio(@Query("s_key") sKey: String): Observable<FetchTextAudioResponse>
    }

    /**
     * Factory passed to lazy below; it asks the app's network service to create the Api against a
     * fixed host.
     */
    private object ApiFactory : () -> Api {
        override fun invoke(): Api {
            return AppServices.get().getNetworkService().retrofitCreate("https://aweme.snssdk.com", Api::class.java)
        }
    }

    /**
     * The default synchronized lazy runs ApiFactory at most once per ReadTextApi instance, so
     * repeated reads of api share one client.
     */
    private val apiLazy = lazy<Api>(ApiFactory)

    val api: Api
        get() = apiLazy.value
}
