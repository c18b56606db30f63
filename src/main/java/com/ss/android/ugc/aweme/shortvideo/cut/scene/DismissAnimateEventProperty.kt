/*
 * Acts as a reflective reference to the dismissAnimateEvent property of
 * CutVideoStickerPointMusicState. It reads that property from a state object and reports its name,
 * owning class and JVM getter. get and getOwner first call PatchProxy with changeQuickRedirect and
 * a fixed id, and return its result when isSupported is true; otherwise they take the direct path.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object DismissAnimateEventProperty : PropertyReference1() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 173125)
        // Without a supported proxy result, the receiver must be a CutVideoStickerPointMusicState,
        // or the cast below throws.
        return if (proxy.isSupported) {
            proxy.result
        } else {
            (receiver as CutVideoStickerPointMusicState).dismissAnimateEvent
        }
    }

    override val name: String
        get() = "dismissAnimateEvent"

    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 173126)
        return if (proxy.isSupported) {
            proxy.result as KDeclarationContainer
        } else {
            Reflection.getOrCreateKotlinClass(CutVideoStickerPointMusicState::class.java)
        }
    }

    /**
     * Descriptor form of the getter, returning JediBooleanEvent; unlike get and getOwner, this
     * skips PatchProxy.
     */
    override fun getSignature(): String {
        return "getDismissAnimateEvent()Lcom/bytedance/jedi/arch/JediBooleanEvent;"
    }

}
