/*
 * Retrofit contract for a product's comment endpoints, where each call returns an RxJava
 * Observable of the parsed response.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.comment.model

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface PromotionCommentApi {

    /**
     * All five arguments go out as query parameters: cursor and count select the page, and tag_id
     * narrows by tag.
     */
    @GET("aweme/v2/shop/promotion/comments/")
    fun getCommentList(
            @Query("product_id") productId: Long,
            @Query("cursor") cursor: Long,
            @Query("count") count: Long,
            @Query("stat_id") statId: Long,
            @Query("tag_id") tagId: Long
    ): Observable<CommentListResponse>

    /**
     * Sends one comment id and a numeric action code as query parameters.
     */
    @GET("aweme/v2/shop/promotion/comment/action/")
    fun syncCommentAction(
            @Query("comment_id") commentId: Long,
            @Query("action") action: Long
    ): Observable<CommentActionResponse>

    companion object
}
