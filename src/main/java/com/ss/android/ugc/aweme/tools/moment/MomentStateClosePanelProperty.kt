/*
 * Exposes MomentState's closePanel as a reflective single-receiver property reference: get reads
 * the value from a MomentState receiver, and the other members report name, owner and getter
 * descriptor.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MomentStateClosePanelProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? {
    receiver as MomentState
    return receiver!!.closePanel
  }

  override val name: String
    get() = "closePanel"

  override fun getOwner(): KDeclarationContainer =
      Reflection.getOrCreateKotlinClass(MomentState::class.java)

  /**
   * A non-MomentState receiver fails at get's cast.
   */
  override fun getSignature(): String = "getClosePanel()Lcom/bytedance/jedi/arch/MultiEvent;"
}
