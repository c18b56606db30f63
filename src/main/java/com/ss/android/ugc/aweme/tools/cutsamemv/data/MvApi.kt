/*
 * Declares the HTTP endpoints for the template feature: reading categories, paged template and
 * collection lists and template details, and posting collect actions and counters. Each call
 * returns an RxJava Observable of the decoded response type. Most reads share the same optional
 * longitude, latitude and city code parameters and an SDK version string.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Query
import io.reactivex.Observable

interface MvApi {

    @GET("/aweme/v1/ulike/category/list/")
    fun requestCategoryList(
        @Query("cut_same_sdk_version") cutSameSdkVersion: String,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
        @Query("city_code") cityCode: String?)
            : Observable<CategoryListResponse>

    /**
     * Pages within one category are selected by cursor and count, with sortedPosition sent
     * alongside them.
     */
    @GET("/aweme/v1/ulike/merged/template/list/")
    fun requestMergedTemplateList(
        @Query("category_id") categoryId: Int,
        @Query("effect_sdk_version") effectSdkVersion: String,
        @Query("cut_same_sdk_version") cutSameSdkVersion: String,
        @Query("cursor") cursor: Int,
        @Query("count") count: Int,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
        @Query("city_code") cityCode: String?,
        @Query("sorted_position") sortedPosition: Int,
    ) : Observable<MergedTemplateListResponse>

    /**
     * Unlike the other reads, effectSdkVersion is nullable here.
     */
    @GET("/aweme/v1/ulike/merged/collection/list/")
    fun requestMergedCollectionTemplateList(
        @Query("cut_same_sdk_version") cutSameSdkVersion: String,
        @Query("cursor") cursor: Int,
        @Query("count") count: Int,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
        @Query("city_code") cityCode: String?,
        @Query("effect_sdk_version") effectSdkVersion: String?,
    ) : Observable<MergedCollectionListResponse>

    /**
     * All requested templates travel in the single templates string, so a caller must encode
     * several ids into that one value.
     */
    @GET("/aweme/v1/ulike/merged/template/detail/")
    fun getMergedMvDetail(
        @Query("templates") templates: String,
        @Query("cut_same_sdk_version") cutSameSdkVersion: String,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
        @Query("city_code") cityCode: String?,
        @Query("template_source") templateSource: Int,
        @Query("effect_sdk_version") effectSdkVersion: String,
        @Query("simply_result") simplyResult: Boolean,
    ) : Observable<DetailResponse>

    /**
     * Both write calls are POSTs that send their arguments as query parameters rather than a body,
     * and both decode into MvOperationResult.
     */
    @POST("/aweme/v1/ulike/collect/template/")
    fun collectTemplate(
        @Query("template_id") templateId: Long,
        @Query("template_type") templateType: Int,
        @Query("operate_type") operateType: Int,
    ): Observable<MvOperationResult>

    @POST("aweme/v1/ulike/add/counter/")
    fun addLvCounter(
        @Query("template_id") templateId: Long
    ): Observable<MvOperationResult>
}
