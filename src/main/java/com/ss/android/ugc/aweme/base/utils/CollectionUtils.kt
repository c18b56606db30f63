package com.ss.android.ugc.aweme.base.utils

/** Collection checks of the app's base utilities. */
object CollectionUtils {
    @JvmStatic
    fun isNotNull(collection: Collection<*>?): Boolean = collection != null
}
