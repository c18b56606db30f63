package com.ss.android.ugc.aweme.tools.beauty.config

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyDataItem

/**
 * The beauty items active on the recorder (the filter item among them while beauty is on).
 */
class BeautyConfigSource {
    val items: MutableList<BeautyDataItem> = ArrayList()
}
