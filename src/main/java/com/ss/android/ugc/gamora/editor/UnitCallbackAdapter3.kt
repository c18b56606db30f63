/*
 * Presents a Consumer of Unit as the two-argument function Jedi subscribers use, so the view
 * argument is discarded and only the Unit reaches the consumer.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class UnitCallbackAdapter3(private val callback: Consumer<in Unit>) :
    Lambda<Unit>(2), Function2<BaseJediView, Unit, Unit> {
    override fun invoke(view: BaseJediView, unit: Unit) {
        // If the patch hook claims the call, accept is never reached and nothing else happens.
        if (PatchProxy.proxy(arrayOf<Any?>(view, unit), this, changeQuickRedirect, false, 205052).isSupported) {
            return
        }
        callback.accept(unit)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
