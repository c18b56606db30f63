package com.ss.android.ugc.aweme.discover.api

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchFeedResult
import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The hot-search lists: the ranking board (by board type) and the words around one hot word.
 * keyword is the word searched for, detailKeyword the word whose page asks, extra the caller's
 * own parameters, adParams the ad request parameters.
 */
interface HotSearchApi {
    @GET("/aweme/v1/hot/search/list/")
    fun getHotSearchList(
        @Query("source") source: Int,
        @Query("ad_params") adParams: String?,
        @Query("board_type") type: Int,
        @Query("keyword") keyword: String?,
        @Query("detail_keyword") detailKeyword: String?,
        @Query("extra") extra: String?
    ): Observable<HotSearchListResponse>

    @GET("/aweme/v1/hot/nearby/list/")
    fun getHotNearbyList(
        @Query("source") source: Int,
        @Query("ad_params") adParams: String?,
        @Query("board_type") type: Int,
        @Query("keyword") keyword: String?,
        @Query("detail_keyword") detailKeyword: String?,
        @Query("extra") extra: String?,
        @Query("hotword") hotword: String?
    ): Observable<HotSearchListResponse>

    /** A page of a hot spot's videos, from the cursor on. */
    @GET("/aweme/v1/hot/search/video/list/")
    fun getSpotFeed(
        @Query("hotword") hotword: String,
        @Query("cursor") cursor: Int,
        @Query("count") count: Int
    ): Single<HotSearchFeedResult>

    /** A page of a video's comments (the hot-spot page's barrage). */
    @GET("/aweme/v2/comment/list/")
    fun getComments(
        @Query("aweme_id") awemeId: String,
        @Query("cursor") cursor: Int,
        @Query("count") count: Int
    ): Observable<CommentItemList>

    companion object {
        private const val API_HOST = "https://api.example/"

        @JvmStatic
        val instance: HotSearchApi by lazy {
            (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                .createBuilder(API_HOST).build().create(HotSearchApi::class.java)
        }
    }
}
