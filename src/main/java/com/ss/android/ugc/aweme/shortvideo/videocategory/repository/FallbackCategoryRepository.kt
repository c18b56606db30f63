/*
 * Supplies the category list: a stale cache triggers an API request in the app language whose
 * result is cached and returned, and every other outcome goes through getFallbackCategories, which
 * serves cached or built-in categories.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.repository

import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.videocategory.repository.api.LongVideoCategoryApi
import com.ss.android.ugc.aweme.shortvideo.videocategory.repository.local.LocalCategoryCache
import com.ss.android.ugc.aweme.shortvideo.videocategory.repository.local.cache.CategoryCache

class FallbackCategoryRepository : CategorySource {

    private val api: Lazy<LongVideoCategoryApi> = lazyOf(LongVideoCategoryApi())
    private val cache: Lazy<CategoryCache<List<VideoCategoryParam>>> = lazyOf(LocalCategoryCache())

    private val cacheTyped: CategoryCache<List<VideoCategoryParam>> by cache
    private val apiTyped: LongVideoCategoryApi by api

    override fun getCategories(): List<VideoCategoryParam> {
        // The network is queried only while the cache is stale; otherwise cached or built-in
        // categories come back.
        if (!cacheTyped.isValid()) {
            return fetchRemoteCategories()
        } else {
            return getFallbackCategories()
        }
    }

    private fun fetchRemoteCategories(): List<VideoCategoryParam> {
        try {
            val appLanguage = AppServices.get().languageService.appLanguage
            val categories = apiTyped.createApi().getLongVideoCategory(appLanguage).get()
            // A null categories field skips the cache save and returns the fallback, while an
            // empty list is still saved and returned.
            val remoteCategories = categories.categories?.map {
                VideoCategoryParam(it.name, it.id)
            } ?: return getFallbackCategories()

            cacheTyped.save(remoteCategories)
            return remoteCategories
        } catch (t: Exception) {
            return getFallbackCategories()
        }
    }

    private fun getFallbackCategories(): List<VideoCategoryParam> {
        val cachedCategories = cacheTyped.getCached() ?: emptyList()
        // A null or empty cache gives way to the cache's built-in fallback list, so only a
        // non-empty cached list is returned as is.
        return cachedCategories.takeIf { it.isNotEmpty() }?: cacheTyped.fallback
    }

}
