/*
 * Wraps GreenScreenViewState's panelVisibilityWithoutAnim Event as a property reference, and get
 * throws ClassCastException for a receiver of any other type.
 */
package com.ss.android.ugc.aweme.greenscreen

import kotlin.jvm.internal.PropertyReference1Impl

object PanelVisibilityWithoutAnimProperty : PropertyReference1Impl(GreenScreenViewState::class, "panelVisibilityWithoutAnim", "getPanelVisibilityWithoutAnim()Lcom/bytedance/jedi/arch/Event;") {
    override fun get(receiver: Any?): Any? = (receiver as GreenScreenViewState).panelVisibilityWithoutAnim
}
