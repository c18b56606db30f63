/*
 * Creates a new Bitmap disk frame cache on each call, using PNG serialization, in a directory
 * under ShortVideoConfig.cacheDir named by the current time in milliseconds.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.graphics.Bitmap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoConfig

object FrameCacheFactory : () -> DiskFrameCache<Bitmap> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): DiskFrameCache<Bitmap> {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 171933)
        // cacheDir is joined without an added separator, so the path lies inside that directory
        // only when cacheDir already ends with one.
        return if (proxy.isSupported) proxy.result as DiskFrameCache<android.graphics.Bitmap> else DiskFrameCache<Bitmap>(
            "${ShortVideoConfig.cacheDir}ve_frame_cache2/${System.currentTimeMillis()}",
            BitmapCacheSerializer()
        )
    }
}
