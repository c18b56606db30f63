/*
 * Exposes MomentPrepareState's cutSource as a reflective single-receiver property reference: get
 * reads the value, while name, owner and getter signature describe the property to Kotlin
 * reflection.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MomentPrepareStateCutSourceProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? {
    // A null receiver, or one that is not a MomentPrepareState, fails at this cast before the
    // property is read.
    receiver as MomentPrepareState
    return receiver!!.cutSource
  }

  override val name: String
    get() = "cutSource"

  override fun getOwner(): KDeclarationContainer =
      Reflection.getOrCreateKotlinClass(MomentPrepareState::class.java)

  override fun getSignature(): String = "getCutSource()Lcom/ss/android/ugc/cut_ui/CutSource;"
}
