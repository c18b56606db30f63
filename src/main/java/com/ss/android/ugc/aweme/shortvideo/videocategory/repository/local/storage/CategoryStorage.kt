package com.ss.android.ugc.aweme.shortvideo.videocategory.repository.local.storage

/**
 * A short list of recently used entries, most recent first.
 */
interface CategoryStorage<T> {
    fun getAll(): List<T>

    fun save(item: T)

    fun clear()
}
