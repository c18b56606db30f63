/*
 * Wraps a category page reply for BaseResponse2. data holds the CategoryPageModel and message
 * holds the server text, and the two getters return them unchanged. checkValue accepts the reply
 * only when the page carries category_effects.
 */
package com.ss.ugc.effectplatform.model.net

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.ugc.effectplatform.model.BaseResponse2
import com.ss.ugc.effectplatform.model.CategoryPageModel

/**
 * 分类列表接口返回值
 */
data class CategoryEffectListResponse(
        var data: CategoryPageModel? = null,
        var message: String? = null
): BaseResponse2<CategoryPageModel>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun checkValue(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0)
                , this
                , changeQuickRedirect
                , false
                , 210217)
        // When PatchProxy reports the call as supported, its result is returned instead of the
        // check below.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as kotlin.Boolean
        }
        // A null data or a null category_effects gives false, while an empty list still gives
        // true.
        return data?.category_effects != null
    }

    override fun getResponseData(): CategoryPageModel? {
        return data
    }

    override fun getResponseMessage(): String? {
        return message
    }
}
