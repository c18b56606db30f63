/*
 * Wraps an RxJava Consumer of Unit as a two-argument (BaseJediView, Unit) function that ignores
 * the view and passes the Unit on.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Unit>(2) records an arity of two, matching the Function2 it implements.
 */
class UnitCallbackAdapter1(private val callback: Consumer<in Unit>) :
    Lambda<Unit>(2), Function2<BaseJediView, Unit, Unit> {
    override fun invoke(view: BaseJediView, unit: Unit) {
        // A supported PatchProxy result skips the consumer entirely.
        if (PatchProxy.proxy(arrayOf<Any?>(view, unit), this, changeQuickRedirect, false, 205046).isSupported) {
            return
        }
        callback.accept(unit)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
