/*
 * Binds EditPreviewComponent.scaleAnimFirstFrameView as a four-argument function reference, so it
 * can be passed wherever a Function4 is expected. It also reports its name, its owner class and
 * its JVM signature.
 */
package com.ss.android.ugc.gamora.editor.preview

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ScaleAnimFirstFrameViewReference(component: EditPreviewComponent) :
    FunctionReference(4, component), Function4<Int, Int, Int, Int, Any?> {
    override val name: String get() = "scaleAnimFirstFrameView"

    override fun getOwner(): KDeclarationContainer
        = Reflection.getOrCreateKotlinClass(EditPreviewComponent::class.java)

    override fun getSignature(): String = "scaleAnimFirstFrameView(IIII)V"

    /**
     * Forwards left, top, width and height unchanged to the component bound at construction. The
     * call's result is discarded.
     */
    override fun invoke(left: Int, top: Int, width: Int, height: Int) {
        (this.receiver as EditPreviewComponent).scaleAnimFirstFrameView(left, top, width, height)
    }
}
