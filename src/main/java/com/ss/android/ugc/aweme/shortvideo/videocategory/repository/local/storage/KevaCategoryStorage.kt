package com.ss.android.ugc.aweme.shortvideo.videocategory.repository.local.storage

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Keeps up to [maxSize] entries of [clazz] as JSON in the Keva repo [repoName]. Saving an entry
 * that is already there moves it to the front.
 */
class KevaCategoryStorage<T>(
    private val repoName: String,
    private val maxSize: Int,
    private val clazz: Class<T>
) : CategoryStorage<T> {

    private val keva: Keva by lazy { Keva.getRepo(repoName) }
    private val gson = Gson()

    override fun getAll(): List<T> {
        val json = keva.getString(KEY_ITEMS, "")
        if (json.isNullOrEmpty()) return emptyList()
        return JsonParser.parseString(json).asJsonArray.map { gson.fromJson(it, clazz) }
    }

    override fun save(item: T) {
        val items = (listOf(item) + getAll().filter { it != item }).take(maxSize)
        keva.storeString(KEY_ITEMS, gson.toJson(items))
    }

    override fun clear() {
        keva.storeString(KEY_ITEMS, "")
    }

    companion object {
        private const val KEY_ITEMS = "key_items"
    }
}
