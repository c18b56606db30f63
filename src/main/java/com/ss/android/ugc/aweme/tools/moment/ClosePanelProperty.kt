/*
 * Describes MomentState's closePanel property for reflection, giving its name, the JVM descriptor
 * of its getter and the class that owns it.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ClosePanelProperty : PropertyReference1() {
    /**
     * Only a MomentState receiver works; anything else fails at the cast.
     */
    override fun get(receiver: Any?): Any? {
        val self = receiver as MomentState
        return self.closePanel
    }

    override val name: String
        get() = "closePanel"

    override fun getSignature(): String {
        return "getClosePanel()Lcom/bytedance/jedi/arch/MultiEvent;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MomentState::class.java)
    }
}
