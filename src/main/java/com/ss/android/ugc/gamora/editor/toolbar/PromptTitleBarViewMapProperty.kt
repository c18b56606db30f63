package com.ss.android.ugc.gamora.editor.toolbar

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Property reference for EditToolbarState.promptTitleBarViewMap; get throws ClassCastException for
 * any other receiver.
 */
internal object PromptTitleBarViewMapProperty : PropertyReference1() {
    override val name: String
        get() = "promptTitleBarViewMap"

    override fun get(receiver: Any?): Any? = (receiver as EditToolbarState).promptTitleBarViewMap

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EditToolbarState::class.java)
    }

    /**
     * Must match the getter's JVM descriptor, which returns java.util.Map.
     */
    override fun getSignature(): String {
        return "getPromptTitleBarViewMap()Ljava/util/Map;"
    }
}
