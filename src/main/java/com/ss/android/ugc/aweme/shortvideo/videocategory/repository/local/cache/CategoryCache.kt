package com.ss.android.ugc.aweme.shortvideo.videocategory.repository.local.cache

/**
 * A saved copy of some remote content, with the built-in content to use when there is none.
 */
interface CategoryCache<T> {
    /** True while the saved copy is recent enough to be used without asking the server. */
    fun isValid(): Boolean

    fun save(content: T)

    fun getCached(): T?

    val fallback: T
}
