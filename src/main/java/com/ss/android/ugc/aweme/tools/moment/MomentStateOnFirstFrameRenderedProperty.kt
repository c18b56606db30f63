/*
 * Exposes MomentState's onFirstFrameRendered as a reflective single-receiver property reference;
 * get casts the receiver and returns the event object, and the other members identify the property
 * for reflection.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MomentStateOnFirstFrameRenderedProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? {
    receiver as MomentState
    return receiver!!.onFirstFrameRendered
  }

  override val name: String
    get() = "onFirstFrameRendered"

  override fun getOwner(): KDeclarationContainer =
      Reflection.getOrCreateKotlinClass(MomentState::class.java)

  /**
   * The descriptor declares a no-argument getter on MomentState.
   */
  override fun getSignature(): String =
      "getOnFirstFrameRendered()Lcom/bytedance/jedi/arch/JediUnitEvent;"
}
