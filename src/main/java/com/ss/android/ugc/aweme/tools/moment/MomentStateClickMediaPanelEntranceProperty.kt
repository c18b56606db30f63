/*
 * Exposes MomentState's clickMediaPanelEntrance as a reflective single-receiver property
 * reference; get casts the receiver to MomentState and returns the property, and the other members
 * give its name, owner and getter.
 */
package com.ss.android.ugc.aweme.tools.moment

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MomentStateClickMediaPanelEntranceProperty : PropertyReference1() {
  override fun get(receiver: Any?): Any? {
    receiver as MomentState
    return receiver!!.clickMediaPanelEntrance
  }

  override val name: String
    get() = "clickMediaPanelEntrance"

  override fun getOwner(): KDeclarationContainer =
      Reflection.getOrCreateKotlinClass(MomentState::class.java)

  /**
   * The name and the getter in this descriptor both refer to clickMediaPanelEntrance.
   */
  override fun getSignature(): String =
      "getClickMediaPanelEntrance()Lcom/bytedance/jedi/arch/MultiEvent;"
}
