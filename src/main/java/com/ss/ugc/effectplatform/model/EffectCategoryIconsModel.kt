/*
 * Icon data for an effect category, a URL list and a uri, with checkValued turning a null list
 * into an empty one.
 */
package com.ss.ugc.effectplatform.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

data class EffectCategoryIconsModel(
    var url_list: List<String>? = mutableListOf(),
    var uri: String = ""
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    fun checkValued():Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this@EffectCategoryIconsModel, changeQuickRedirect, false, 210075)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // After this step url_list is non-null, and the unpatched path returns true in every case.
        if (url_list == null){
            url_list = mutableListOf()
        }
        return true
    }
}
