package com.ss.android.ugc.aweme.shortvideo.subtitle

import bolts.Task
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Query

/**
 * The subtitle recognition service: [submit] hands it an uploaded video's URL, [query] asks for
 * the recognised subtitles under a key (the URL a submit answered with).
 */
interface SubtitleApiV2 {
    @POST("/aweme/v1/subtitle/submit/")
    fun submit(@Query("video_url") videoUrl: String, @Query("type") type: Int, @Query("max_lines") maxLines: Int): Task<SubtitleQueryResponse>

    @GET("/aweme/v1/subtitle/query/")
    fun query(@Query("url") key: String): Task<SubtitleQueryResponse>
}
