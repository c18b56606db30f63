/*
 * Holds a list of Effect summaries and exposes data and message through the BaseResponse2 getters,
 * with url_prefix, collection and status_code kept alongside them.
 */
package com.ss.ugc.effectplatform.model.net

import com.meituan.robust.ChangeQuickRedirect
import com.ss.ugc.effectplatform.model.BaseResponse2
import com.ss.ugc.effectplatform.model.Effect

/**
 * effect概要信息集合接口返回值
 *
 */
data class EffectListResponse(
        var url_prefix: List<String>? = null,
        var collection: List<Effect> = ArrayList(),
        var status_code: Int = 0,
        var message: String? = null,
        var data: List<Effect>? = null
): BaseResponse2<List<Effect>>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns data, not collection, so a reply without data gives null here even though collection
     * defaults to an empty ArrayList.
     */
    override fun getResponseData(): List<Effect>? {
        return data
    }

    override fun getResponseMessage(): String? {
        return message
    }
}
