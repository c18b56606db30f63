/*
 * Singleton Function0 that builds a new default Paint on every invoke; when a Robust patch reports
 * the call as supported, the patch's result is returned instead.
 */
package com.ss.android.ugc.aweme.commercialize.views

import android.graphics.Paint
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function0

object PaintFactory : Function0<Paint> {
    // Hook set by the Robust hot-patch framework
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Paint = PatchProxy.proxy(arrayOf<Any?>(), this@PaintFactory, changeQuickRedirect, false, 76586).let { if (it.isSupported) it.result as Paint else Paint() }

}
