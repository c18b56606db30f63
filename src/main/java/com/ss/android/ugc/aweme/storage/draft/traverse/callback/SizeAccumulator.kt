package com.ss.android.ugc.aweme.storage.draft.traverse.callback

import com.ss.android.ugc.aweme.storage.draft.traverse.SizeCounter
import java.io.File

/** Adds up the bytes of the files counted, handing each on to [sink] too. */
class SizeAccumulator(private val sink: SizeCounter.Callback? = null) : SizeCounter.Callback {
    var total = 0L
        private set

    override fun onFile(file: File) {
        total += file.length()
        sink?.onFile(file)
    }

    fun reset() {
        total = 0L
    }
}
