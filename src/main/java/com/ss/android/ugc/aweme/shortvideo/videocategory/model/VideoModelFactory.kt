/*
 * Builds VideoCategoryModel entries from a category, type and list position, always with a null
 * payload.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.model

import com.ss.android.ugc.aweme.draft.model.VideoCategoryParam

object VideoModelFactory {

    // The payload argument is not carried into the created model
    @JvmStatic
    fun createModel(category: VideoCategoryParam?, type: Int, positionInList: Int, @Suppress("UNUSED_PARAMETER") payload: Any?): VideoCategoryModel {
        if (category != null) {
            return VideoCategoryModel(type, positionInList, category, null)
        }
        // Without a category, the given type and position are dropped and type 0 with position 0
        // is used.
        return VideoCategoryModel(0, 0, null, null)
    }

}
