/*
 * Stores Bitmap frames for the frame cache: encode writes the bitmap as PNG and decode reads it
 * back with BitmapFactory. Only the image goes into the stream; the width and height fields are
 * not written.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.InputStream
import java.io.OutputStream

class BitmapCacheSerializer : CacheSerializer<Bitmap> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun decode(inputStream: InputStream): VideoFrameData<Bitmap> {
        val proxy = PatchProxy.proxy(arrayOf<Any>(inputStream), this, changeQuickRedirect, false, 171736)
        return if (proxy.isSupported)
            proxy.result as VideoFrameData<Bitmap>
        else {
            val decodeStream = BitmapFactory.decodeStream(inputStream)
            // Width and height are rebuilt from the decoded bitmap, so after a round trip they
            // describe the image, not whatever the encoded VideoFrameData held.
            VideoFrameData(decodeStream.width, decodeStream.height, decodeStream)
        }
    }

    override fun encode(outputStream: OutputStream, cacheData: VideoFrameData<Bitmap>) {
        if (PatchProxy.proxy(arrayOf<Any>(outputStream, cacheData), this, changeQuickRedirect, false, 171737).isSupported) {
            return
        }
        cacheData.data.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    }
}
