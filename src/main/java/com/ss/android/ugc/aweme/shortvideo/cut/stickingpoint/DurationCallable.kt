/*
 * Runs the cutter editor's prepare() step, and when includeEnd is set and that step returned a
 * non-negative code, also runs refresh(). It returns the last status code obtained.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

class DurationCallable(private val cutter: StickingPointCutter, private val includeEnd: Boolean) : Callable<Any> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun call(): Any {
        return PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 173467).run {
            if (isSupported) {
                this.result as Int
            } else {
                // With no editor the result is -1, and with includeEnd false prepare()'s code is
                // returned whether it is negative or not.
                cutter.editor?.run {
                    val duration = prepare()
                    if (includeEnd && duration >= 0) {
                        refresh()
                    } else {
                        duration
                    }
                } ?: -1
            }
        }
    }
}
