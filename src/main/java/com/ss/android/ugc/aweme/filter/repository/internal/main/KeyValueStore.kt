/*
 * Int key-value storage that FilterIntensityStore reads and writes through.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.main

interface KeyValueStore {
    fun putInt(key: String, value: Int)

    fun getInt2(key: String, defValue: Int): Int
}
