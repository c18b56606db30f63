/*
 * Defines how a cache turns VideoFrameData into stream bytes and back; decode must be able to read
 * what encode wrote.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import java.io.InputStream
import java.io.OutputStream

interface CacheSerializer<T> {
    fun decode(inputStream: InputStream): VideoFrameData<T>

    fun encode(outputStream: OutputStream, cacheData: VideoFrameData<T>)
}
