/*
 * Retrofit interface for fetching details of several videos in one GET request, with a single
 * shared instance built when the companion is first loaded.
 */
package com.ss.android.ugc.aweme.commerce.sdk.hostimpl.video

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.detail.model.BatchDetailList

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface VideoApi {
    @GET("https://api.example/v1/multi/detail/")

    fun getVideosDetail(@Query("aweme_ids") awemeIds: String): Observable<BatchDetailList>

    companion object ApiHolder {
        val api: VideoApi = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory).createBuilder("https://api.example/")
                .build()
                .create(VideoApi::class.java)
    }
}
