/*
 * Mutable parameter holder whose six fields default to null or 0. Because they are vars, its
 * data-class equals and hashCode change whenever a field is changed.
 */
package com.ss.android.ugc.aweme.story.stats

import com.meituan.robust.ChangeQuickRedirect

data class StoryDetailBatchParam(var userId: String? = null,
                                 var ids: String? = null,
                                 var loadCount: Int = 0,
                                 var reqType: Int = 0,
                                 var startPos: Int = 0,
                                 var endPos: Int = 0) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
