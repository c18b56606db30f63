package com.ss.android.ugc.aweme.shortvideo.util2

/**
 * The app's memory at a moment of the named scene: what its heap uses and what the heap has left
 * before its limit, in MB.
 */
object MemoryInfoUtils {
    @JvmStatic
    fun getMemoryInfo(scene: String): Pair<Long, Long> {
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        return (used shr 20) to ((runtime.maxMemory() - used) shr 20)
    }
}
