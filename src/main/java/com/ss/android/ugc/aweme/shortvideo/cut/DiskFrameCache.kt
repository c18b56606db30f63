package com.ss.android.ugc.aweme.shortvideo.cut

import java.io.File

/**
 * Keeps decoded timeline frames as files under [dir], one file a key, written and read back
 * through [serializer]. A frame that was never put, or cannot be read, is null.
 */
class DiskFrameCache<T>(private val dir: String, private val serializer: CacheSerializer<T>) {
    private fun fileOf(key: String) = File(dir, key.hashCode().toUInt().toString(16))

    fun put(key: String, data: VideoFrameData<T>) {
        val file = fileOf(key)
        file.parentFile?.mkdirs()
        file.outputStream().use { serializer.encode(it, data) }
    }

    /** Puts the frame and tells [callback] whether it was written. */
    fun put(key: String, data: VideoFrameData<T>, callback: (Boolean) -> Unit) {
        callback(runCatching { put(key, data) }.isSuccess)
    }

    fun get(key: String): VideoFrameData<T>? {
        val file = fileOf(key)
        return if (file.isFile) runCatching { file.inputStream().use { serializer.decode(it) } }.getOrNull() else null
    }
}
