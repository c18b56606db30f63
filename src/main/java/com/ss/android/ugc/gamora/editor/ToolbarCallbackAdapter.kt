/*
 * Wraps an RxJava Consumer of ChangeBanMusicNextStepModel as the (BaseJediView, model) function
 * that Jedi subscribe calls take, dropping the view and forwarding only the model.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.toolbar.ChangeBanMusicNextStepModel
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ToolbarCallbackAdapter(private val callback: Consumer<in ChangeBanMusicNextStepModel>) :
    Lambda<Unit>(2), Function2<BaseJediView, ChangeBanMusicNextStepModel, Unit> {
    override fun invoke(view: BaseJediView, model: ChangeBanMusicNextStepModel) {
        // When PatchProxy reports the call as supported, the consumer is not called at all;
        // otherwise any exception from accept propagates to whoever invoked this function.
        if (PatchProxy.proxy(arrayOf<Any?>(view, model), this, changeQuickRedirect, false, 205043).isSupported) {
            return
        }
        callback.accept(model)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
