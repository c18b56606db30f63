/*
 * Exposes MomentState's playProgress as a reflective single-receiver property reference; get casts
 * the receiver and reads the value, and the other members report name, owner and getter.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MomentStatePlayProgressProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? {
    receiver as MomentState
    return receiver!!.playProgress
  }

  override val name: String
    get() = "playProgress"

  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MomentState::class.java)

  /**
   * The descriptor uses the boxed java.lang.Long type, not the primitive J.
   */
  override fun getSignature(): String = "getPlayProgress()Ljava/lang/Long;"
}
