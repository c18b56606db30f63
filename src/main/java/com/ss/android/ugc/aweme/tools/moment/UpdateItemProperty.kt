/*
 * Gives a reflective handle on MomentState's updateItem, reporting its name, its JVM getter
 * descriptor and the class it belongs to.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object UpdateItemProperty : PropertyReference1() {
    /**
     * A receiver that is null or not a MomentState throws at the cast.
     */
    override fun get(receiver: Any?): Any? {
        val self = receiver as MomentState
        return self.updateItem
    }

    override val name: String
        get() = "updateItem"

    override fun getSignature(): String {
        return "getUpdateItem()Lcom/bytedance/jedi/arch/MultiEvent;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MomentState::class.java)
    }
}
