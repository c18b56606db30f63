/*
 * Exposes MomentPrepareState's prepareFail as a reflective single-receiver property reference; get
 * casts the receiver and reads the value, and the other members report its name, owner class and
 * getter.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MomentPrepareStatePrepareFailProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? {
    receiver as MomentPrepareState
    return receiver.prepareFail
  }

  override val name: String
    get() = "prepareFail"

  override fun getOwner(): KDeclarationContainer =
      Reflection.getOrCreateKotlinClass(MomentPrepareState::class.java)

  /**
   * The descriptor names a no-argument getter whose return type is String.
   */
  override fun getSignature(): String = "getPrepareFail()Ljava/lang/String;"
}
