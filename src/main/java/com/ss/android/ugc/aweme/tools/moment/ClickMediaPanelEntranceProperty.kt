/*
 * Gives a reflective reference to MomentState's clickMediaPanelEntrance property. It supplies the
 * property's name, its JVM getter descriptor and its owning class.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ClickMediaPanelEntranceProperty : PropertyReference1() {
    override val name: String
        get() = "clickMediaPanelEntrance"

    override fun getSignature(): String {
        return "getClickMediaPanelEntrance()Lcom/bytedance/jedi/arch/MultiEvent;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MomentState::class.java)
    }

    /**
     * Reads the field straight off the receiver; a null or non-MomentState receiver makes the cast
     * throw.
     */
    override fun get(receiver: Any?): Any? {
        val self = receiver as MomentState
        return self.clickMediaPanelEntrance
    }
}
