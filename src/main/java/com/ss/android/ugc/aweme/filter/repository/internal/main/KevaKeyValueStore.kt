/*
 * Implements KeyValueStore on a Keva repository named "filter_intensity", opened lazily on the
 * first read or write.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

import com.bytedance.keva.Keva

internal class KevaKeyValueStore : KeyValueStore {

    private val keva by lazy { Keva.getRepo("filter_intensity") }

    override fun putInt(key: String, value: Int) {
        keva.storeInt(key, value)
    }

    override fun getInt2(key: String, default: Int): Int = keva.getInt(key, default)

    companion object
}
