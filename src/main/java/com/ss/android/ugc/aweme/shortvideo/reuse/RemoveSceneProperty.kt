/*
 * Wraps MainReuseViewState.removeScene as a Kotlin property reference; its name, owner and
 * signature describe that one field so reflection can identify it.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** MainReuseViewState.removeScene 的属性引用 */
object RemoveSceneProperty : PropertyReference1() {
    override fun get(receiver: Any?): Any? {
        return (receiver as MainReuseViewState).removeScene
    }

    override val name: String
        get() = "removeScene"

    override fun getOwner(): KDeclarationContainer {
        // The owner is the Kotlin class of MainReuseViewState, the same class that get casts to.
        return Reflection.getOrCreateKotlinClass(MainReuseViewState::class.java)
    }

    override fun getSignature(): String {
        return "getRemoveScene()Lcom/bytedance/jedi/arch/JediUnitEvent;"
    }
}
