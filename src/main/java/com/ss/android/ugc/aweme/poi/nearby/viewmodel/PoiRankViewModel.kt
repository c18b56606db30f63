package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Uninitialized
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.poi.api.PoiRankApi
import com.ss.android.ugc.aweme.poi.model.rank.PoiRankItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The ranking board shown: the city (and district) it ranks and its places as they load. */
data class PoiRankState(
    val cityCode: String = "",
    val districtCode: String? = null,
    val rankList: Async<List<PoiRankItem>> = Uninitialized
) : ViewState

/** Loads a POI ranking board into [PoiRankState]. */
class PoiRankViewModel : JediViewModel<PoiRankState>() {
    override fun defaultState() = PoiRankState()

    fun load(cityCode: String, districtCode: String?) {
        setState { it.copy(cityCode = cityCode, districtCode = districtCode) }
        PoiRankApi.instance.getRankList(cityCode, districtCode)
            .map { it.rankList ?: emptyList() }
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .execute { state, async -> state.copy(rankList = async) }
    }
}
