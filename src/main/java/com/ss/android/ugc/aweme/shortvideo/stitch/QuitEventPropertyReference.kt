/*
 * A singleton property reference reads quitEvent from a StitchState, giving Kotlin reflection its
 * name, owning class and getter signature.
 */
package com.ss.android.ugc.aweme.shortvideo.stitch

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object QuitEventPropertyReference : PropertyReference1() {

    override fun get(receiver: Any?): Any? {
        return (receiver as StitchState).quitEvent
    }

    override val name: String
        get() = "quitEvent"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(StitchState::class.java)

    /**
     * A JVM getter descriptor: no arguments, returning a JediUnitEvent.
     */
    override fun getSignature(): String = "getQuitEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;"

}
