/*
 * Declares a Retrofit GET endpoint that fetches hotel supplier detail as an Observable of
 * PoiHotelFeatureDetailResponse, and a companion getter that builds a client for it. Callers read
 * `api` and then call getPoiHotelService with a supplier id.
 */
package com.ss.android.ugc.aweme.poi.api

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.poi.hotel.PoiHotelFeatureDetailResponse
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface PoiHotelServiceApi {
    /**
     * The relative path is resolved against Api.BASE_URL, which is passed to createNewRetrofit
     * below. Retrofit leaves out a query parameter whose value is null, so a null supplierId sends
     * no supplier_id at all.
     */
    @GET("/aweme/v1/poi/product/supplier/detail/")
    fun getPoiHotelService(
            @Query(value = "supplier_id") supplierId: String?): Observable<PoiHotelFeatureDetailResponse>

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // A new Retrofit-backed instance is built on every access
        val api: PoiHotelServiceApi
            get() {
                // When the patch reports isSupported, its result is returned as the instance and
                // no Retrofit client is built.
                val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 149771)
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as PoiHotelServiceApi
                }
                // The plugin lookup result is cast with `as`, so a value that is not an
                // IRetrofitService throws ClassCastException here.
                return (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService).createNewRetrofit(Api.BASE_URL).create(PoiHotelServiceApi::class.java)
            }
    }
}
