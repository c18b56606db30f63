/*
 * Gives a second property reference with the same name, getter and signature as
 * BottomHeightProperty, so both read the same bottomHeight value of an EditToolbarState.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object BottomHeightValueProperty : PropertyReference1() {
    override val name: String
        get() = "bottomHeight"

    /**
     * A receiver that is not an EditToolbarState fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as EditToolbarState).bottomHeight

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
        EditToolbarState::class.java
    )

    override fun getSignature(): String = "getBottomHeight()Ljava/lang/Integer;"
}
