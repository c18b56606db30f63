/*
 * Component contract for showing, hiding and setting the filter, with its auto-use flag.
 */
package com.ss.android.ugc.gamora.editor.filter.indicator

import com.bytedance.als.ComponentApi
import com.ss.android.ugc.aweme.filter.FilterBean

interface EditFilterIndicatorView : ComponentApi {
    fun updateFilter(isAutoUse: Boolean, filter: FilterBean?)
    fun show()
    fun hide()
}
