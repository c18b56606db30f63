/*
 * Wraps GreenScreenViewState's panelVisibility MultiEvent as a property reference, and get casts
 * its receiver to that state class.
 */
package com.ss.android.ugc.aweme.greenscreen

import kotlin.jvm.internal.PropertyReference1Impl

object PanelVisibilityProperty : PropertyReference1Impl(GreenScreenViewState::class, "panelVisibility", "getPanelVisibility()Lcom/bytedance/jedi/arch/MultiEvent;") {
    override fun get(receiver: Any?): Any? = (receiver as GreenScreenViewState).panelVisibility
}
