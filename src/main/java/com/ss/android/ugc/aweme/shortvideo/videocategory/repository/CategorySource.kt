package com.ss.android.ugc.aweme.shortvideo.videocategory.repository

import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam

/**
 * Where the list of video categories to choose from comes from.
 */
interface CategorySource {
    fun getCategories(): List<VideoCategoryParam>
}
