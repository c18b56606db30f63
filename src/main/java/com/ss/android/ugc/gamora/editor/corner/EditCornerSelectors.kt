package com.ss.android.ugc.gamora.editor.corner

import com.bytedance.jedi.arch.BaseJediView

/** The properties of EditCornerState that EditCornerScene follows. */
val ViewStateSelector = EditCornerState::enabled
val TopMarginSelector = EditCornerState::topMargin
val BottomMarginSelector = EditCornerState::bottomMargin

/** Lets the corner scene's view take input only while the state is enabled. */
object ViewStateSubscriber : (BaseJediView, Boolean) -> Unit {
    override fun invoke(view: BaseJediView, enabled: Boolean) {
        (view as EditCornerScene).view.isEnabled = enabled
    }
}
