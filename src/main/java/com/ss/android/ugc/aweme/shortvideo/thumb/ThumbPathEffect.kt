/*
 * Extends the native EffectThumb so that both init overloads turn the incoming path into a video
 * media path through MediaPathUtils before calling the superclass. Each overload first offers the
 * call to a Robust patch under its own id and returns the patch's Int when one is installed.
 * Otherwise it returns the superclass init result unchanged.
 */
package com.ss.android.ugc.aweme.shortvideo.thumb

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.medialib.jni.EffectThumb
import com.ss.android.ugc.aweme.utils.MediaType
import com.ss.android.ugc.aweme.utils.MediaPathUtils

class ThumbPathEffect : EffectThumb()
{
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun init(path: String): Int {
        // A hot-fix patch may replace this method's result
        val patchRedirectResult = PatchProxy.proxy(
                arrayOf<Any>(path), this, patchRedirect,
                false , 171175)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Int
        }

        // The superclass receives the resolved path, never the caller's original string.
        val resolvedPath = MediaPathUtils.resolvePath(path, MediaType.VIDEO)
        return super.init(resolvedPath)
    }

    override fun init(path: String, height: Long, width: Long, duration: Float): Int {
        // Arguments go in declaration order, so a patch sees path, height, width, duration.
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf<Any>(path, height, width, duration), this, patchRedirect,
            false , 171176)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Int
        }

        val resolvedPath = MediaPathUtils.resolvePath(path, MediaType.VIDEO)
        return super.init(resolvedPath, height, width, duration)
    }
}
