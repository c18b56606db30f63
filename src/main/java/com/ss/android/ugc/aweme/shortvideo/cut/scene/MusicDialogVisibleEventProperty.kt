/*
 * Acts as a reflective reference to the musicDialogVisibleEvent property of
 * CutVideoStickerPointMusicState. It reads the property from a state object and exposes its name,
 * owner class and JVM getter signature. Both get and getOwner call PatchProxy first, with
 * changeQuickRedirect and their own fixed id, and return its result whenever isSupported is true.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MusicDialogVisibleEventProperty : PropertyReference1() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 173129)
        // A null or non-CutVideoStickerPointMusicState receiver makes the fallback cast throw.
        return if (proxy.isSupported) {
            proxy.result
        } else {
            (receiver as CutVideoStickerPointMusicState).musicDialogVisibleEvent
        }
    }

    override val name: String
        get() = "musicDialogVisibleEvent"

    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 173130)
        return if (proxy.isSupported) {
            // The proxy result is cast, so a supported result that is not a KDeclarationContainer
            // throws here.
            proxy.result as KDeclarationContainer
        } else {
            Reflection.getOrCreateKotlinClass(CutVideoStickerPointMusicState::class.java)
        }
    }

    override fun getSignature(): String {
        return "getMusicDialogVisibleEvent()Lcom/bytedance/jedi/arch/JediBooleanEvent;"
    }

}
