/*
 * Carries a required list of items to process and an optional list of all items between
 * components, as parcelable list extras.
 */
package com.ss.android.ugc.cut_ui.items

import android.content.Intent
import com.ss.android.ugc.cut_ui.MediaItem

class ItemsPayload(val processItems: ArrayList<MediaItem>, val allItems: ArrayList<MediaItem>? = null) {
    companion object

    class ItemsPayloadReader {
        fun fromIntent(intent: Intent): ItemsPayload? {
            val data = intent.getParcelableArrayListExtra<MediaItem>("arg_data_process_items")
            val more = intent.getParcelableArrayListExtra<MediaItem>("arg_data_all_items")
            // An absent or empty process list yields null even if the all-items list is present. A
            // payload read back therefore always has at least one process item.
            return if (data.isNullOrEmpty()) {
                null
            } else {
                ItemsPayload(data, more)
            }
        }
    }

    fun putInto(intent: Intent): Intent {
        intent.putParcelableArrayListExtra("arg_data_process_items", processItems)
        // The all-items extra is written only when the list is present, so a reader gets null for
        // it otherwise.
        allItems?.let {
            intent.putParcelableArrayListExtra("arg_data_all_items", it)
        }
        return intent
    }

}
