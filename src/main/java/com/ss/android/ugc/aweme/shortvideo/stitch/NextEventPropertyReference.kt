/*
 * A singleton property reference exposes CutVideoState.nextEvent as a one-receiver property,
 * supplying name, owner and getter signature for Kotlin reflection.
 */
package com.ss.android.ugc.aweme.shortvideo.stitch

import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object NextEventPropertyReference : PropertyReference1() {

    override fun get(receiver: Any?): Any? {
        // The unchecked cast throws when the receiver is null or not a CutVideoState.
        return (receiver as CutVideoState).nextEvent
    }

    override val name: String
        get() = "nextEvent"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(CutVideoState::class.java)

    override fun getSignature(): String = "getNextEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;"

}
