/*
 * Property reference whose get reads temperatureErrorEvent from a panel state; the receiver is
 * cast, so any other type throws ClassCastException.
 */
package com.ss.android.ugc.gamora.editor.sticker.panel

import kotlin.jvm.internal.PropertyReference1Impl

internal object TemperatureErrorEventProperty :
    PropertyReference1Impl(EditStickerPanelState::class, "temperatureErrorEvent", "getTemperatureErrorEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as EditStickerPanelState).temperatureErrorEvent
    }
}
