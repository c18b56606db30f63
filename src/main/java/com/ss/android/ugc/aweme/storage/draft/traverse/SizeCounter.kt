package com.ss.android.ugc.aweme.storage.draft.traverse

import java.io.File

/** Walks a file or a directory tree and hands each file in it to the callback. */
class SizeCounter {
    interface Callback {
        fun onFile(file: File)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** A missing or empty path counts nothing. */
    fun count(path: String?) {
        if (path.isNullOrEmpty()) return
        File(path).walkTopDown().filter { it.isFile }.forEach { callback?.onFile(it) }
    }
}
