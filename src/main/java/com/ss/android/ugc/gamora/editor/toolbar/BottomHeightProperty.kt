/*
 * Exposes EditToolbarState.bottomHeight as a Kotlin property reference, so code that takes a
 * KProperty1 can read it through get() and match it by name, owner and signature.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object BottomHeightProperty : PropertyReference1() {
    override val name: String
        get() = "bottomHeight"

    /**
     * A receiver that is not an EditToolbarState fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as EditToolbarState).bottomHeight

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(
            EditToolbarState::class.java
    )

    /**
     * The getter returns a boxed java.lang.Integer.
     */
    override fun getSignature(): String = "getBottomHeight()Ljava/lang/Integer;"
}
