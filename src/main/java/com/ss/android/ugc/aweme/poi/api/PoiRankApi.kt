package com.ss.android.ugc.aweme.poi.api

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.poi.model.rank.PoiRankCityOptionStruct
import com.ss.android.ugc.aweme.poi.model.rank.PoiRankItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The POI ranking board of a city (one district of it, when a district code is given). */
interface PoiRankApi {
    @GET("/aweme/v1/poi/rank/list/")
    fun getRankList(
        @Query("city_code") cityCode: String,
        @Query("district_code") districtCode: String?
    ): Observable<PoiRankResponse>

    companion object {
        private const val API_HOST = "https://api.example/"

        @JvmStatic
        val instance: PoiRankApi by lazy {
            (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                .createBuilder(API_HOST).build().create(PoiRankApi::class.java)
        }
    }
}

/** The places of a ranking board, first place first, and the city ranked with its districts. */
class PoiRankResponse : BaseResponse() {
    @SerializedName("rank_list")
    var rankList: List<PoiRankItem>? = null

    @SerializedName("city_option")
    var cityOption: PoiRankCityOptionStruct? = null
}
