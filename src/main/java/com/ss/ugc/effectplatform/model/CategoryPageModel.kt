/*
 * Holds one page of category effects together with a list of URL prefixes; either field may be
 * null.
 */
package com.ss.ugc.effectplatform.model

import com.meituan.robust.ChangeQuickRedirect

data class CategoryPageModel(
    var category_effects: CategoryEffectModel? = null,
    val url_prefix: List<String>? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
