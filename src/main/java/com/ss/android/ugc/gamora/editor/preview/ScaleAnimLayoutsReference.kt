/*
 * Binds EditPreviewComponent.scaleAnimLayouts as a three-argument function reference for callers
 * that take a Function3. It also reports its name, its owner and its signature.
 */
package com.ss.android.ugc.gamora.editor.preview

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * The arity of 3 given to FunctionReference matches invoke's three Float parameters.
 */
class ScaleAnimLayoutsReference(component: EditPreviewComponent) : FunctionReference(3, component), Function3<Float, Float, Float, Any?> {
    override val name: String get() = "scaleAnimLayouts"

    override fun getOwner(): KDeclarationContainer
        = Reflection.getOrCreateKotlinClass(EditPreviewComponent::class.java)

    override fun getSignature(): String = "scaleAnimLayouts(FFF)V"

    override fun invoke(scale: Float, translationX: Float, translationY: Float) {
        (this.receiver as EditPreviewComponent).scaleAnimLayouts(scale, translationX, translationY)
    }
}
