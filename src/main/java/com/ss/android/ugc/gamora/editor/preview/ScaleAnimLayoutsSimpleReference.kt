/*
 * Binds EditPreviewComponent.scaleAnimLayoutsSimple as a one-argument function reference carrying
 * a single scale factor.
 */
package com.ss.android.ugc.gamora.editor.preview

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ScaleAnimLayoutsSimpleReference(component: EditPreviewComponent) :
    FunctionReference(1, component), Function1<Float, Any?> {
    override val name: String get() = "scaleAnimLayoutsSimple"

    override fun getOwner(): KDeclarationContainer
        = Reflection.getOrCreateKotlinClass(EditPreviewComponent::class.java)

    override fun getSignature(): String = "scaleAnimLayoutsSimple(F)V"

    /**
     * Passes the scale straight to the bound component.
     */
    override fun invoke(scale: Float) {
        (this.receiver as EditPreviewComponent).scaleAnimLayoutsSimple(scale)
    }
}
