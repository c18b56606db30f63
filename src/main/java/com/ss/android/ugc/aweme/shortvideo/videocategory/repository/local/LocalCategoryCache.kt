/*
 * Keeps the category list as Gson JSON in a Keva repo, next to the time it was saved. isValid
 * checks that time's age, getCached parses the list back, and fallback builds a fixed list.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.repository.local

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam
import com.ss.android.ugc.aweme.shortvideo.videocategory.repository.local.cache.CategoryCache

/**
 * The last category list the server gave, kept in a Keva repo for a day.
 */
class LocalCategoryCache(
    private val clock: () -> Long = System::currentTimeMillis
) : CategoryCache<List<VideoCategoryParam>> {

    private val keva: Keva by lazy { Keva.getRepo(REPO_NAME) }

    override fun isValid(): Boolean {
        // A missing, empty or non-numeric save time makes the cache invalid.
        val savedAt = keva.getString(KEY_SAVED_AT, "")?.toLongOrNull() ?: return false
        // Only an age from 0 up to, but not including, one day counts: saved at 1000 and checked
        // at 86401000 gives 86400000, which is out, as is a clock behind the save time.
        return clock() - savedAt in 0 until VALID_MILLIS
    }

    override fun save(content: List<VideoCategoryParam>) {
        keva.storeString(KEY_CATEGORIES, Gson().toJson(content))
        keva.storeString(KEY_SAVED_AT, clock().toString())
    }

    override fun getCached(): List<VideoCategoryParam>? {
        val json = keva.getString(KEY_CATEGORIES, "")
        if (json.isNullOrEmpty()) return null
        // The TypeToken keeps the element type, so items come back as VideoCategoryParam and not
        // as generic maps.
        return Gson().fromJson<List<VideoCategoryParam>>(json, object : TypeToken<List<VideoCategoryParam>>() {}.type)
    }

    override val fallback: List<VideoCategoryParam>
        get() = FALLBACK_NAMES.mapIndexed { index, name -> VideoCategoryParam(name, index) }

    companion object {
        private const val REPO_NAME = "LongVideoCategoryCache"
        private const val KEY_CATEGORIES = "key_categories"
        private const val KEY_SAVED_AT = "key_saved_at"
        private const val VALID_MILLIS = 24 * 60 * 60 * 1000L
        private val FALLBACK_NAMES = listOf("Film", "TV series", "Variety", "Anime", "Documentary")
    }
}
