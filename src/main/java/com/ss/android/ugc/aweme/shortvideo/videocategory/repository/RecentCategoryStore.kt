/*
 * Keeps recently used categories in Keva-backed storage tied to the current user and app language.
 * Each read first compares the key recorded in the Keva repository with the user id followed by
 * the language. A mismatch clears the stored categories and returns an empty list, while a match
 * returns everything stored.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.repository

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.videocategory.repository.local.storage.CategoryStorage
import com.ss.android.ugc.aweme.shortvideo.videocategory.repository.local.storage.KevaCategoryStorage

class RecentCategoryStore private constructor(i: Int) : CategoryStore {

    constructor() : this(3)

    /**
     * The key bookkeeping and the category storage use the same repository name.
     */
    private val keva: Lazy<Keva> = lazyOf(Keva.getRepoFromSp(AppContextManager.applicationContext, RECENT_USED_CATEGORY_REPERTORY, 0))
    private val store: Lazy<CategoryStorage<VideoCategoryParam>> = lazyOf(KevaCategoryStorage(RECENT_USED_CATEGORY_REPERTORY, i, VideoCategoryParam::class.java))

    private val storeTyped: CategoryStorage<VideoCategoryParam> by store
    private val kevaTyped: Keva by keva


    /**
     * The type argument is ignored, so every stored category is returned regardless of type.
     */
    override fun getCategoriesByType(type: Int): List<VideoCategoryParam> {
        if (needClearStore()) {
            clearStore()
            return emptyList()
        }

        return storeTyped.getAll()
    }

    override fun saveCategory(category: VideoCategoryParam) {
        storeTyped.save(category)
    }

    private fun needClearStore(): Boolean {
        val storedKey = kevaTyped.getString(KEY_STORED_USER_ID, "")
        val storageKey = getStorageKey()
        // A stored bare user id is upgraded to the user id + language key without clearing
        if (storedKey == getUserId()) {
            kevaTyped.storeString(KEY_STORED_USER_ID, storageKey)
            return false
        }
        // Any other difference clears: user 42 with language en expects 42en, so a stored 42fr
        // after a language switch triggers a clear.
        return storedKey != storageKey
    }

    private fun clearStore() {
        // Recording the current key after clearing lets the next read match and keep newly saved
        // categories.
        storeTyped.clear()
        kevaTyped.storeString(KEY_STORED_USER_ID, getStorageKey())
    }

    private fun getStorageKey() = "${getUserId()}${getAppLanguage()}"

    private fun getAppLanguage() = AppServices.get().languageService.appLanguage

    private fun getUserId() = AppServices.get().userService.userId

    companion object {
        private const val KEY_STORED_USER_ID = "key_stored_userid"
        private const val RECENT_USED_CATEGORY_REPERTORY = "RecentUsedVideoCategory"
    }
}
