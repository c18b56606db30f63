/*
 * Provides cover thumbnails through the media library's EffectThumb by overriding both init
 * overloads. Each override first calls PatchProxy.proxy with its arguments. When the result
 * reports isSupported, that result is returned and the base init is skipped. Otherwise the base
 * init runs with the rewritten path and the other arguments unchanged.
 */
package com.ss.android.ugc.aweme.shortvideo.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.medialib.jni.EffectThumb
import com.ss.android.ugc.aweme.utils.MediaPathUtils
import com.ss.android.ugc.aweme.utils.MediaType

/**
 * Both overloads pass the path through MediaPathUtils.resolvePath as a video before the base init sees
 * it, so the base class never gets the caller's path unchanged.
 */
class CoverEffectThumb : EffectThumb() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun init(path: String): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any>(path), this, changeQuickRedirect, false, 171680)
        return if (proxy.isSupported)
            proxy.result as Int
        else
            super.init(MediaPathUtils.resolvePath(path, MediaType.VIDEO))
    }

    override fun init(path: String, startTime: Long, endTime: Long, Scale: Float): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(
                path,
                java.lang.Long.valueOf(startTime),
                java.lang.Long.valueOf(endTime),
                java.lang.Float.valueOf(Scale)
            ), this, changeQuickRedirect, false, 171681
        )
        return if (proxy.isSupported)
            proxy.result as Int
        else
            super.init(MediaPathUtils.resolvePath(path, MediaType.VIDEO), startTime, endTime, Scale)
    }
}
