/*
 * Wraps a DecorationChecker's needDecoration as a Function1 from View that also carries Kotlin
 * reflection metadata. The wrapper can be passed as a plain callback yet still report its owner
 * class, name and JVM signature, and invoking it forwards to the bound checker.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to DecorationChecker.needDecoration(View).
private class NeedDecorationFunction(receiver: StaggeredGridDoubleColumnDecoration.DecorationChecker) :
    FunctionReference(1, receiver),
    Function1<View, Any?> {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(StaggeredGridDoubleColumnDecoration.DecorationChecker::class.java)
    }

    override val name: String
        get() = "needDecoration"

    /**
     * JVM descriptor meaning the method takes an android.view.View and returns a boolean.
     */
    override fun getSignature(): String {
        return "needDecoration(Landroid/view/View;)Z"
    }

    /**
     * The cast holds because the constructor only accepts a DecorationChecker as the bound
     * receiver.
     */
    override fun invoke(view: View): Boolean {
        return (receiver as StaggeredGridDoubleColumnDecoration.DecorationChecker).needDecoration(
            view
        )
    }
}
