/*
 * Loads a city's POI ranking, optionally one district's, into PoiRankState. load stores the codes,
 * fetches on the io scheduler and reduces results on the main thread. A result that arrives after
 * a later load switched codes is dropped rather than overwriting the newer board.
 */
package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.Uninitialized
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.poi.api.PoiRankApi
import com.ss.android.ugc.aweme.poi.model.rank.PoiRankDistrictOptionStruct
import com.ss.android.ugc.aweme.poi.model.rank.PoiRankItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The ranking board shown: the city (and district) it ranks, its places as they load, and the
 * districts of the city that the board can be narrowed to.
 */
data class PoiRankState(
    val cityCode: String = "",
    val districtCode: String? = null,
    val rankList: Async<List<PoiRankItem>> = Uninitialized,
    val districtOptions: List<PoiRankDistrictOptionStruct> = emptyList()
) : ViewState

/** Loads a POI ranking board into [PoiRankState]. */
class PoiRankViewModel : JediViewModel<PoiRankState>() {
    override fun defaultState() = PoiRankState()

    @Suppress("UNCHECKED_CAST")
    fun load(cityCode: String, districtCode: String?) {
        // Stored first so the reducer can check each result against the codes last asked for.
        setState { copy(cityCode = cityCode, districtCode = districtCode) }
        PoiRankApi.instance.getRankList(cityCode, districtCode)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .execute { state, async ->
                if (state.cityCode != cityCode || state.districtCode != districtCode) return@execute state
                val response = async()
                // Null before Success or when the response has no city option; the districts
                // already in state then stay.
                val districts = response?.cityOption?.districtOptions
                // Loading and Fail hold no list, so they pass through by cast; a Success with a
                // null rankList becomes an empty list.
                state.copy(rankList = if (response == null) async as Async<List<PoiRankItem>> else Success(response.rankList ?: emptyList()),
                    districtOptions = districts ?: state.districtOptions)
            }
    }
}
