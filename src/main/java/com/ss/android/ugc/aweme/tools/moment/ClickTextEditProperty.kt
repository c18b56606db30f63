/*
 * Exposes MomentState's clickTextEdit as a property reference: its name, getter descriptor and
 * owner class.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ClickTextEditProperty : PropertyReference1() {
    /**
     * The unchecked cast means any receiver other than a MomentState, null included, throws
     * instead of returning a value.
     */
    override fun get(receiver: Any?): Any? {
        val self = receiver as MomentState
        return self.clickTextEdit
    }

    override val name: String
        get() = "clickTextEdit"

    override fun getSignature(): String {
        return "getClickTextEdit()Lcom/bytedance/jedi/arch/MultiEvent;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MomentState::class.java)
    }
}
