/*
 * Holds a parent point of interest that Gson reads from the poi_id, poi_name, title and
 * poi_backend_type keys. Every field defaults to null when its key is absent.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class ParentPoiStruct(
    @SerializedName("poi_id")
    var poiId: String? = null,
    @SerializedName("poi_name")
    var poiName: String? = null,
    @SerializedName("title")
    var titles: List<PoiTitle>? = null,
    @SerializedName("poi_backend_type")
    var poiBackendType: PoiBackendType? = null
) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
