/*
 * Reads the addDataEvent field of a MainReuseViewState through a one-argument Kotlin property
 * reference, and reports the field's name, its owning class and its JVM getter signature.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** MainReuseViewState.addDataEvent 的属性引用 */
object AddDataEventProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        // Any receiver that is not a MainReuseViewState, null included, makes this cast throw.
        return (receiver as MainReuseViewState).addDataEvent
    }

    override val name: String
        get() = "addDataEvent"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MainReuseViewState::class.java)
    }

    override fun getSignature(): String {
        return "getAddDataEvent()Lcom/bytedance/jedi/arch/Event;"
    }
}
