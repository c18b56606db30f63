/*
 * Turns the native loader's load state into an int: -1 not loaded, 0 loading, 1 loaded, with no
 * else branch.
 */
package com.ss.android.ugc.aweme.shortvideo.util2

import com.ss.android.ttve.nativePort.NativeLoader.LoadStatus

object LoadStatusMapper {

    @JvmStatic
    fun mapLoadStatus(loadStatus: LoadStatus): Int {
        return when (loadStatus) {
            LoadStatus.NOT_LOAD -> -1
            LoadStatus.LOADING -> 0
            LoadStatus.LOADED -> 1
        }
    }
}
