/*
 * Rx map step that turns an EditSession into its videoFps value. It is a stateless singleton, so
 * one instance serves every stream. A supported proxy result must be an Int or the cast throws.
 */
package com.ss.android.ugc.gamora.editor

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

import io.reactivex.functions.Function

object VideoFpsMapper :
    Function<EditSession, Int> {

    override fun apply(editSession: EditSession): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(editSession), this, changeQuickRedirect, false, 204738)
        return if (result.isSupported) {
            result.result as Int
        } else editSession.videoFps()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
