/*
 * Adapts a Consumer of Unit to the (BaseJediView, Unit) function shape, forwarding the Unit and
 * dropping the view unless PatchProxy takes over.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class UnitCallbackAdapter4(private val callback: Consumer<in Unit>) :
    Lambda<Unit>(2), Function2<BaseJediView, Unit, Unit> {
    override fun invoke(view: BaseJediView, unit: Unit) {
        // Apart from the class name, the constant passed here is the only difference from the
        // other three Unit adapters.
        if (PatchProxy.proxy(arrayOf<Any?>(view, unit), this, changeQuickRedirect, false, 205055).isSupported) {
            return
        }
        callback.accept(unit)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
