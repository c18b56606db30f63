/*
 * Holds a favorites reply as a list of Data entries and exposes the first entry's effects and
 * collection lists; the response returns itself as its data.
 */
package com.ss.ugc.effectplatform.model.net

import com.ss.ugc.effectplatform.model.BaseResponse2
import com.ss.ugc.effectplatform.model.Effect

data class FetchFavoriteListResponse(
        var data : List<Data>? = arrayListOf(),
        var message : String? = null
) : BaseResponse2<FetchFavoriteListResponse>() {
    val effects: List<Effect>
        get() {
            val data = this.data ?: return arrayListOf()
            // Only the first Data entry is read; a null list yields an empty result, but an empty
            // non-null list makes this index access throw.
            return data[0].effects
        }
    override fun getResponseData(): FetchFavoriteListResponse = this
    override fun getResponseMessage(): String? = this.message

    val collectionEffects: List<Effect>
        get() {
            val data = this.data ?: return arrayListOf()
            return data[0].collection
        }

    override fun checkValue(): Boolean {
        // Valid when at least one Data entry exists, the condition the effects getters index on.
        return this.data?.isNotEmpty() ?: false
    }

    data class Data(
            val type : String? = null,
            val effects : List<Effect> = arrayListOf(),
            val collection : List<Effect> = arrayListOf(),
            val url_prefix : List<String> = arrayListOf()
    )
}
