/*
 * Reflective reference to MomentState's onPlayerPrepared, naming the property, its getter
 * descriptor with a unit-event return type, and its owner class.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object OnPlayerPreparedProperty : PropertyReference1() {
    override val name: String
        get() = "onPlayerPrepared"

    override fun getSignature(): String {
        return "getOnPlayerPrepared()Lcom/bytedance/jedi/arch/JediUnitEvent;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MomentState::class.java)
    }

    /**
     * The cast throws for a receiver that is null or not a MomentState.
     */
    override fun get(receiver: Any?): Any? {
        val self = receiver as MomentState
        return self.onPlayerPrepared
    }
}
