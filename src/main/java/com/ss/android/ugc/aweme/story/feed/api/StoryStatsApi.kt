package com.ss.android.ugc.aweme.story.feed.api

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.base.api.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Reports a story's stats: StoryStatsModel counts one play and no share of the story, with the
 * viewer's relation to its author. The path and parameter names are guesses.
 */
interface StoryStatsApi {
    @GET("/aweme/v1/story/stats/")
    fun reportStats(
        @Query("story_id") storyId: String?,
        @Query("share_delta") shareDelta: Int,
        @Query("play_delta") playDelta: Int,
        @Query("relation_type") relationType: Int
    ): Observable<BaseResponse>

    companion object {
        private const val API_HOST = "https://api.example/"

        private val instance: StoryStatsApi by lazy {
            (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                .createBuilder(API_HOST).build().create(StoryStatsApi::class.java)
        }

        @JvmStatic
        fun awemeStats(storyId: String?, shareDelta: Int, playDelta: Int, relationType: Int): Observable<BaseResponse> =
            instance.reportStats(storyId, shareDelta, playDelta, relationType)
    }
}
