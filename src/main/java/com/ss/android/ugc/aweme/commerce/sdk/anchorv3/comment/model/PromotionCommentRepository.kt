/*
 * A single shared object builds one Retrofit client on first use and exposes comment-list fetching
 * as an Observable ready for UI code. Requests come from PromotionCommentApi, with threading
 * applied here so callers only subscribe.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.comment.model

import com.bytedance.ies.ugc.aweme.network.IRetrofit
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PromotionCommentRepository {

    /**
     * Built once when the object initializes, and the cast throws ClassCastException if the
     * factory returns another type.
     */
    @JvmField
    val RETROFIT: IRetrofit = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
            .createBuilder("https://api.example/").build()

    fun fetchCommentList(
            productId: Long,
            cursor: Long,
            count: Long,
            statId: Long,
            tagId: Long
    ): Observable<CommentListResponse> {
        // Creates the API proxy on every call, runs the request on the IO scheduler and delivers
        // results on the Android main thread, and nothing is sent until someone subscribes.
        return RETROFIT.create(PromotionCommentApi::class.java)
                .getCommentList(productId, cursor, count, statId, tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
