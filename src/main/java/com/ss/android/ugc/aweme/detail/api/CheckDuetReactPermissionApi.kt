/*
 * Declares a GET request that checks permission for one aweme id and check type and returns a call
 * yielding a DuetPermissionResponse.
 */
package com.ss.android.ugc.aweme.detail.api

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import com.ss.android.ugc.aweme.shortvideo.duet.DuetPermissionResponse

class CheckDuetReactPermissionApi {
    interface CheckDuetReactPermissionRequest {
        /**
         * Both arguments are sent as the query parameters aweme_id and check_type.
         */
        @GET("/aweme/v1/permission/check/")
        @Throws(Exception::class)
        fun checkDuetReactPermission(@Query("aweme_id") awemeId: String, @Query("check_type") type: Int): Call<DuetPermissionResponse>
    }

    companion object
}
