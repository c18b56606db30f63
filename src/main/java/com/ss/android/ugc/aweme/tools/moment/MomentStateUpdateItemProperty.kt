/*
 * Exposes MomentState's updateItem as a reflective single-receiver property reference: get reads
 * it from a MomentState receiver, and the other members supply name, owner class and JVM getter
 * descriptor.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MomentStateUpdateItemProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? {
    receiver as MomentState
    return receiver!!.updateItem
  }

  override val name: String
    get() = "updateItem"

  override fun getOwner(): KDeclarationContainer =
      Reflection.getOrCreateKotlinClass(MomentState::class.java)

  /**
   * get returns the event object itself, of the type named in this descriptor.
   */
  override fun getSignature(): String = "getUpdateItem()Lcom/bytedance/jedi/arch/MultiEvent;"
}
