/*
 * Exposes MomentPrepareState's templateContent as a reflective single-receiver property reference,
 * pairing a receiver-casting get with the name, owner class and JVM getter descriptor.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MomentPrepareStateTemplateContentProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? {
    receiver as MomentPrepareState
    return receiver!!.templateContent
  }

  override val name: String
    get() = "templateContent"

  override fun getOwner(): KDeclarationContainer =
      Reflection.getOrCreateKotlinClass(MomentPrepareState::class.java)

  /**
   * get returns the whole Pair, so callers take its components themselves.
   */
  override fun getSignature(): String = "getTemplateContent()Lkotlin/Pair;"
}
