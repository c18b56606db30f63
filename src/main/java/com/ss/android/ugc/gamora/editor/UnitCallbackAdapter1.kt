package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Forwards a Unit signal from a Jedi subscriber to an Rx Consumer, ignoring the view argument.
 */
class UnitCallbackAdapter1(private val callback: Consumer<in Unit>) :
    Lambda<Unit>(2), Function2<BaseJediView, Unit, Unit> {
    override fun invoke(p1: BaseJediView, p2: Unit) {
        // A patched call skips the consumer entirely.
        if (PatchProxy.proxy(arrayOf<Any?>(p1, p2), this, changeQuickRedirect, false, 205046).isSupported) {
            return
        }
        callback.accept(p2)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
