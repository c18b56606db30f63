/*
 * A singleton property reference reads selectTime from a CutVideoBottomBarState, supplying name,
 * owner class and getter signature for Kotlin reflection.
 */
package com.ss.android.ugc.aweme.shortvideo.stitch

import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object SelectTimePropertyReference : PropertyReference1() {

    override fun get(receiver: Any?): Any? {
        return (receiver as CutVideoBottomBarState).selectTime
    }

    override val name: String
        get() = "selectTime"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(CutVideoBottomBarState::class.java)

    /**
     * The return type is boxed java.lang.Float, not primitive F, matching the Float object that
     * get returns.
     */
    override fun getSignature(): String = "getSelectTime()Ljava/lang/Float;"

}
