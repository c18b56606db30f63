/*
 * Provides MainReuseViewState.speedLayoutShow as a property reference object. It reads the field
 * from an untyped receiver and describes it by name, owner class and getter signature.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** MainReuseViewState.speedLayoutShow 的属性引用 */
object SpeedLayoutShowProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        return (receiver as MainReuseViewState).speedLayoutShow
    }

    override val name: String
        get() = "speedLayoutShow"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MainReuseViewState::class.java)
    }

    override fun getSignature(): String {
        // The getter's return type here is JediBooleanEvent, where the scene and margin references
        // use JediUnitEvent.
        return "getSpeedLayoutShow()Lcom/bytedance/jedi/arch/JediBooleanEvent;"
    }
}
