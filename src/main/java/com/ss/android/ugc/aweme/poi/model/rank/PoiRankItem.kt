package com.ss.android.ugc.aweme.poi.model.rank

import com.google.gson.annotations.SerializedName

/** One place on a POI ranking board: its id and name, and its place on the board (1 first). */
class PoiRankItem {
    @SerializedName("poi_id")
    var poiId: String? = null

    @SerializedName("poi_name")
    var poiName: String? = null

    @SerializedName("rank")
    var rank: Int = 0
}
