/*
 * Exposes MomentPrepareState's prepareProgress as a reflective single-receiver property reference;
 * get casts the receiver to MomentPrepareState and returns the property, and the remaining members
 * identify it for Kotlin reflection.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MomentPrepareStatePrepareProgressProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? {
    receiver as MomentPrepareState
    return receiver!!.prepareProgress
  }

  override val name: String
    get() = "prepareProgress"

  override fun getOwner(): KDeclarationContainer =
      Reflection.getOrCreateKotlinClass(MomentPrepareState::class.java)

  /**
   * get hands back the event object named in this descriptor as it is, without unwrapping it.
   */
  override fun getSignature(): String = "getPrepareProgress()Lcom/bytedance/jedi/arch/JediIntEvent;"
}
