package com.ss.android.ugc.aweme.poi.api

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The videos of one street, a page at a time from cursor on. */
interface PoiStreetFeedApi {
    @GET("/aweme/v1/poi/street/aweme/")
    fun getStreetFeed(
        @Query("street_id") streetId: String,
        @Query("city_code") city: String,
        @Query("cursor") cursor: Long,
        @Query("count") count: Int
    ): Observable<PoiStreetFeedResponse>

    companion object {
        private const val API_HOST = "https://api.example/"

        @JvmStatic
        val instance: PoiStreetFeedApi by lazy {
            (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                .createBuilder(API_HOST).build().create(PoiStreetFeedApi::class.java)
        }
    }
}

/** A page of a street's videos, the cursor of the next page and whether one follows. */
class PoiStreetFeedResponse : BaseResponse() {
    @SerializedName("aweme_list")
    var awemeList: List<Aweme>? = null

    @SerializedName("has_more")
    var hasMore: Boolean = false

    @SerializedName("cursor")
    var cursor: Long = 0
}
