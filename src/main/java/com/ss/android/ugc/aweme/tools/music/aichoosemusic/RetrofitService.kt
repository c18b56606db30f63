/*
 * Declares a Retrofit endpoint that posts form-encoded fields to the upload authkey path and
 * returns a ListenableFuture of LocalVideoCreation.
 */
package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.LinkedHashMap

interface RetrofitService {
    /**
     * FieldMap encodes the entries in the LinkedHashMap's insertion order.
     */
    @FormUrlEncoded
    @POST("/aweme/v1/upload/authkey/")
    fun getUploadAuthKeyConfig(@FieldMap map: LinkedHashMap<String, String>): ListenableFuture<LocalVideoCreation>
}
