package com.ss.android.ugc.gamora.editor.preview

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound call to scaleAnimFirstFrameView on one component. Arity 4 and "(IIII)V" must change
 * together with its four Int parameters.
 */
class ScaleAnimFirstFrameViewReference(component: EditPreviewComponent) :
    FunctionReference(4, component), Function4<Int, Int, Int, Int, Any?> {
    override val name: String get() = "scaleAnimFirstFrameView"

    override fun getOwner(): KDeclarationContainer
        = Reflection.getOrCreateKotlinClass(EditPreviewComponent::class.java)

    override fun getSignature(): String = "scaleAnimFirstFrameView(IIII)V"

    override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int) {
        (this.receiver as EditPreviewComponent).scaleAnimFirstFrameView(p1, p2, p3, p4)
    }
}
