/*
 * Wraps each TextSegment in a TextItem in the same order. A null or empty input returns null
 * rather than an empty list.
 */
package com.ss.android.ugc.cut_ui_impl.textedit

import com.ss.android.ugc.aweme.base.utils.ListUtils
import com.ss.android.ugc.cutsame.model.autogen.TextSegment

object TextItemMapper {

    fun toTextItems(rawData: List<TextSegment>?): List<TextItem>? {
        if (ListUtils.isEmpty(rawData)) {
            return null
        }
        val result = ArrayList<TextItem>()
        if (rawData == null) {
            throw NullPointerException()
        } else {
            rawData.mapTo(result) { TextItem(it) }
            return result
        }
    }
}
