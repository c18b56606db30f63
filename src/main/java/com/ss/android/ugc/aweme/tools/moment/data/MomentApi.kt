/*
 * Declares one GET call that fetches merged template details. It sends the templates value, the
 * SDK versions, the location, the city code and the source as query parameters, and emits a
 * MergedTemplateResponse through an RxJava Observable.
 */
package com.ss.android.ugc.aweme.tools.moment.data

import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import io.reactivex.Observable

interface MomentApi {
    @GET("/aweme/v1/ulike/merged/template/detail/")
    fun getTemplateInfos(
        @Query("templates") templateInfo: String?,
        @Query("cut_same_sdk_version") cutsameSdkVersion: String?,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
        @Query("city_code") cityCode: String?,
        @Query("template_source") source: Int?,
        @Query("effect_sdk_version") effectSdkVersion: String?
    ): Observable<MergedTemplateResponse>
}
