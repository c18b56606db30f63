/*
 * Calls trimClips(0, start, end) on the cutter's editor, then prepare() and refresh(). It stops at
 * the first negative status code and returns the last code obtained.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

class TrimCallable(private val cutter: StickingPointCutter, private val start: Int, private val end: Int) : Callable<Any> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun call(): Any {
        return PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 173465).run {
            if (isSupported) {
                return@run this.result as Int
            }
            // cutter.editor must be set, since each step uses !! and throws NullPointerException
            // if it is null.
            cutter.editor!!.trimClips(0, start, end).run {
                if (this < 0) this else cutter.editor!!.prepare().run {
                    if (this < 0) this else cutter.editor!!.refresh()
                }
            }
        }
    }
}
