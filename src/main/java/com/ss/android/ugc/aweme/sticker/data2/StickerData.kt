/*
 * Holds one sticker's data for Gson, with @SerializedName mapping each Kotlin property to its JSON
 * key, such as stickerId to id and saveDirectory to saveDir.
 */
package com.ss.android.ugc.aweme.sticker.data2

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.tools.ResourceModel

/**
 * Data structure for sticker
 */
class StickerData {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * Keeps "0" when the JSON has no id key.
     */
    @SerializedName("id")
    var stickerId: String = "0"

    @SerializedName("name")
    var name: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("resource")
    var resource: ResourceModel = ResourceModel()

    @SerializedName("saveDir")
    var saveDirectory: String = ""

}
