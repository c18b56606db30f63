package com.ss.android.ugc.gamora.editor.toolbar

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Exposes EditToolbarState.topMargin as a Kotlin property reference named "topMargin", so code
 * that takes a KProperty1 can read it through get() and match it by owner and signature.
 */
internal object TopMarginProperty : PropertyReference1() {
    override val name: String
        get() = "topMargin"

    /**
     * A receiver that is not an EditToolbarState fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as EditToolbarState).topMargin

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EditToolbarState::class.java)
    }

    override fun getSignature(): String {
        return "getTopMargin()Ljava/lang/Integer;"
    }
}
