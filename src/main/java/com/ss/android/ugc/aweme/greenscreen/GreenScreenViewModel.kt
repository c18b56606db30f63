package com.ss.android.ugc.aweme.greenscreen

import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.MultiEvent
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The record page's green screen, shared by the activity's users (RecordGreenScreenComponent): the
 * sticker to select, the background picked (its image path and the library effect's id, "" for
 * none), whether the green screen is ready, and whether its panel shows.
 */
data class GreenScreenState(
    val effect: Event<Effect>? = null,
    val selectedPair: Event<Pair<String, String>>? = null,
    val isReady: MultiEvent<Boolean>? = null,
    val panelShown: Boolean = false
) : ViewState

class GreenScreenViewModel : JediViewModel<GreenScreenState>() {
    override fun defaultState() = GreenScreenState()

    fun setPanelShown(shown: Boolean) {
        setState { copy(panelShown = shown) }
    }
}
