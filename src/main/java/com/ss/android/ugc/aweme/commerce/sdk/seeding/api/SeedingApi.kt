/*
 * Retrofit endpoints for shop seeding, each returning an RxJava Observable. A GET fetches a
 * SeedingResponse for a seed and media id pair. A form-encoded POST sends a draft string and
 * yields a DraftInfo.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.api

import com.ss.android.ugc.aweme.commerce.sdk.seeding.model.DraftInfo
import com.ss.android.ugc.aweme.commerce.sdk.seeding.model.SeedingResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SeedingApi{

    @GET("/aweme/v2/shop/seeding/")
    fun shopSeeding(@Query("seed_id") seedId:String,
                    @Query("media_id") mediaId:String):Observable<SeedingResponse>

    @FormUrlEncoded
    @POST("/aweme/v2/shop/seeding/draft/")
    fun exchangeInfo(@Field("draft") draft:String):Observable<DraftInfo>

}
