package com.ss.android.ugc.aweme.discover.hotspot.data

import com.ss.android.ugc.aweme.discover.model.HotSearchListResponse
import io.reactivex.Single

/**
 * Where the hot-spot pages get their list of hot spots: the hot search list (or, for a hot word,
 * the nearby list) of the billboard, through HotSearchListRepository.
 */
class HotSpotDataRepo(type: Int = HotSpotTypeIds.getBillboardType()) {
    private val listRepository = HotSearchListRepository(type)

    /** The hot word of the list asked for last (empty for the plain list); null before any. */
    var hotSearch: String? = null

    /** The list answer to the request, once. */
    fun getHotSpotList(request: HotSearchRequest): Single<HotSearchListResponse> {
        hotSearch = request.hotword
        return listRepository.a(request).firstOrError()
    }

    /** The plain hot search list (the default request). */
    fun fetchHotSpots(): Single<HotSearchListResponse> = getHotSpotList(HotSearchRequest())
}
