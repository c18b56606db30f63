/*
 * Gives the EditState.shortCutPublishEvent property as a singleton reference, with EditState as
 * its owner and a JVM getter signature that returns a JediUnitEvent.
 */
package com.ss.android.ugc.gamora.editor.story

import com.ss.android.ugc.gamora.editor.EditState

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ShortCutPublishEventProperty : PropertyReference1() {
    /**
     * A null receiver, or one that is not an EditState, makes this cast throw.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as EditState).shortCutPublishEvent

    override val name: String
        get() = "shortCutPublishEvent"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(EditState::class.java)

    override fun getSignature(): String =
        "getShortCutPublishEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;"
}
