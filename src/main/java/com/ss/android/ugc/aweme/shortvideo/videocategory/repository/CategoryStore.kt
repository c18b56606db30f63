/*
 * Contract for reading stored categories by a type code and saving one category at a time.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.repository

import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam

interface CategoryStore {
    fun getCategoriesByType(type: Int): List<VideoCategoryParam>
    fun saveCategory(category: VideoCategoryParam)
}
