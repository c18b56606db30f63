package com.ss.android.ugc.aweme.commerce.sdk.store.repository.api

import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The store's requests, made through StoreApiHolder.api: the details of several videos at once. */
interface StoreApi {
    @GET("https://api.example/v1/multi/detail/")
    fun getVideosDetail(@Query("aweme_ids") awemeIds: String): Observable<BatchDetailList>
}
