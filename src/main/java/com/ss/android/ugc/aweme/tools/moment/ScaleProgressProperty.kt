/*
 * Describes MomentState's scaleProgress for reflection: the property name, a getter descriptor
 * returning a float event, and the owning class.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ScaleProgressProperty : PropertyReference1() {
    /**
     * Reads the field directly; any receiver but a MomentState fails at the cast.
     */
    override fun get(receiver: Any?): Any? {
        val self = receiver as MomentState
        return self.scaleProgress
    }

    override val name: String
        get() = "scaleProgress"

    override fun getSignature(): String {
        return "getScaleProgress()Lcom/bytedance/jedi/arch/JediFloatEvent;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MomentState::class.java)
    }
}
