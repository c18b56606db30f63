/*
 * Declares one GET request that sends a vote id, option id and vote option as query parameters and
 * emits a VoteResponse.
 */
package com.ss.android.ugc.aweme.teens

import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import io.reactivex.Observable

interface TeensApi {
    @GET("/aweme/v1/teen/protector/vote/")
    fun sendTeensGuardian(
        @Query("vote_id") voteId: String,
        @Query("option_id") optionId: Int,
        @Query("vote_option") type: Int
    ): Observable<VoteResponse>
}
