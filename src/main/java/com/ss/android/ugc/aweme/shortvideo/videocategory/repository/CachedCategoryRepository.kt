/*
 * Repository joining two backends: the full category list comes from FallbackCategoryRepository,
 * while per-type reads and saves go to RecentCategoryStore.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.repository

import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam

class CachedCategoryRepository : CategoryRepository {

    /**
     * lazyOf wraps values that are already built, so both backends are created together with this
     * repository rather than on first access.
     */
    private val localStore: Lazy<CategoryStore> = lazyOf(RecentCategoryStore())
    private val remoteRepository: Lazy<CategorySource> = lazyOf(FallbackCategoryRepository())

    private val localStoreTyped by localStore
    private val remoteRepositoryTyped by remoteRepository

    override fun getCategories(): List<VideoCategoryParam> {
        return remoteRepositoryTyped.getCategories()
    }

    override fun getCategoriesByType(type: Int): List<VideoCategoryParam> {
        return localStoreTyped.getCategoriesByType(type)
    }

    override fun saveCategory(category: VideoCategoryParam) {
        localStoreTyped.saveCategory(category)
    }
}
