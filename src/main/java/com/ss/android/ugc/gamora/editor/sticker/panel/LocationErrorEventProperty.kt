/*
 * Property reference whose get reads locationErrorEvent from a panel state; get casts its
 * receiver, so any other type throws ClassCastException.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import kotlin.jvm.internal.PropertyReference1Impl

internal object LocationErrorEventProperty :
    PropertyReference1Impl(EditStickerPanelState::class, "locationErrorEvent", "getLocationErrorEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as EditStickerPanelState).locationErrorEvent
    }
}
