package com.ss.android.ugc.aweme.storage.draft

import com.ss.android.ugc.aweme.storage.draft.traverse.SizeCounter
import java.io.File

/**
 * The drafts' share of the storage: the sizes of the draft files counted so far, by path (a file
 * counted again keeps its latest size).
 */
class DraftStorage {
    private val sizes = HashMap<String, Long>()

    /** Keeps each counted draft file's size. */
    fun getSink(): SizeCounter.Callback = object : SizeCounter.Callback {
        override fun onFile(file: File) {
            synchronized(sizes) { sizes[file.path] = file.length() }
        }
    }
}
