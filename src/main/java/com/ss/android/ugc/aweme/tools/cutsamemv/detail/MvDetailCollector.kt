package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import android.util.LongSparseArray

/**
 * Whether the user collected each MV template, by template id: filled from the detail responses
 * and changed when the user adds or removes a template from the collection.
 */
object MvDetailCollector {
    private val collected = LongSparseArray<Boolean>()

    /** The user added ([isAdd] true) or removed the template [id]. */
    @JvmStatic
    fun collect(id: Long, isAdd: Boolean) = setCollected(id, isAdd)

    @JvmStatic
    @Synchronized
    fun setCollected(id: Long, isCollected: Boolean) {
        collected.put(id, isCollected)
    }
}
